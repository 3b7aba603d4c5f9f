package com.teltavik.romance.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.NightModeHelper
import com.teltavik.romance.base.BaseFragment
import com.teltavik.romance.databinding.FragmentCategoryContainerBinding
import com.yqxs.zsdrsdy.R

/**
 * The category tab: a male and a female page of CategoryFragment, the reader's own sex first.
 */
class CategoryContainerFragment : BaseFragment() {
    private var binding: FragmentCategoryContainerBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCategoryContainerBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment keeps no view between onDestroyView and a later onCreateView.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each page carries its sex code (0 male, 1 female) next to its title, so reversing the
        // list moves the code and the title together.
        val titles = mutableListOf(0 to getString(R.string.tab_man), 1 to getString(R.string.tab_woman))
        // Readers who are not male see the female page first.
        if (!NightModeHelper.isMale()) {
            titles.reverse()
        }
        val binding = binding!!
        // After the reverse, a female reader's first page holds code 1.
        binding.viewPager.adapter = TabPagerAdapter(childFragmentManager, titles, 1)
        binding.slidingTabLayout.setupWithViewPager(binding.viewPager)
    }
}
