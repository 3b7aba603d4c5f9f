/*
 * Supplies the main screen's four pager pages: shop, category, bookshelf and mine, in that order.
 * With `BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT`, only the visible page is resumed and the others
 * stay at most started.
 */
package com.teltavik.romance.list

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentStatePagerAdapter
import com.teltavik.romance.fragment.BookshelfFragment
import com.teltavik.romance.fragment.CategoryContainerFragment
import com.teltavik.romance.fragment.MineFragment
import com.teltavik.romance.fragment.RomanceShopFragment

class MainActivityAdapter(activity: FragmentActivity) :
    FragmentStatePagerAdapter(
        activity.supportFragmentManager,
        FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {

    companion object {
        const val FRAGMENT_COUNT = 4
    }

    /**
     * Builds a new fragment on each call. The state adapter saves and restores destroyed pages, so
     * fragments must not be cached here.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> RomanceShopFragment()
            1 -> CategoryContainerFragment()
            2 -> BookshelfFragment()
            3 -> MineFragment()
            else -> throw Exception("invalid position")
        }
    }

    /**
     * Must equal the number of cases in `getItem`. A larger value would reach the throwing branch.
     */
    override fun getCount(): Int = FRAGMENT_COUNT
}
