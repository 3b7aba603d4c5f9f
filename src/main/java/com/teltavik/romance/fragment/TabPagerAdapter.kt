/*
 * Supplies two fragment pages to a ViewPager, with their kind chosen by type. Type 0 gives
 * recommendations and the reading record with string titles. Type 1 gives category pages, and
 * other values give inner shop pages, both built from (Int, String) pairs. The secondary
 * constructor, used by RomanceShopFragment, fixes type to 2.
 */
package com.teltavik.romance.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class TabPagerAdapter(
    manager: FragmentManager,
    private val titles: List<Any>,
    private val type: Int,
) : FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    constructor(fragment: Fragment, titles: List<Any>) : this(
        fragment.childFragmentManager,
        titles,
        2
    )

    override fun getCount(): Int {
        // The count is fixed at 2 whatever the titles list holds, so titles must have at least two
        // entries.
        return 2
    }

    override fun getItem(position: Int): Fragment {
        return if (type == 0) {
            when (position) {
                0 -> RecommendFragment()
                1 -> ReadRecordFragment()
                else -> throw IllegalArgumentException("Invalid position: $position")
            }
        } else if (type == 1) {
            // Each page receives the pair's Int as its "sex" argument.
            CategoryFragment().apply {
                arguments = Bundle().apply {
                    putInt("sex", (titles[position] as Pair<Int, String>).first)
                }
            }
        } else {
            InnerShopFragment().apply {
                arguments = Bundle().apply {
                    putInt("sex", (titles[position] as Pair<Int, String>).first)
                }
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return if (type == 0) {
            titles[position] as String
        } else if (type == 1) {
            (titles[position] as Pair<Int, String>).second
        } else {
            (titles[position] as Pair<Int, String>).second
        }
    }
}
