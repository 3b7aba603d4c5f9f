/*
 * Hosts two shop tabs in a ViewPager, each paired with an integer key and a title, ordered
 * ascending when NightModeHelper.isMale() is true and descending otherwise. onViewCreated sorts
 * the list, registers a local receiver and builds the adapter. A "sex_change" broadcast re-sorts
 * the same list and rebuilds the adapter, returning to the first page. The receiver is
 * unregistered in onDestroyView, after the binding is cleared.
 */
package com.teltavik.romance.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.teltavik.romance.base.BaseFragment
import com.teltavik.romance.databinding.FragmentRomanceShopBinding
import com.teltavik.romance.viewmodel.MainViewModel
import com.yqxs.zsdrsdy.R
import app.util.NightModeHelper

class RomanceShopFragment : BaseFragment() {
    private var _binding: FragmentRomanceShopBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!
    private lateinit var adapter: TabPagerAdapter
    /**
     * TabPagerAdapter passes keys 0 and 1 on as each page's "sex" argument, so sorting changes
     * which page comes first.
     */
    private val titles by lazy {
        mutableListOf(
            0 to getString(R.string.tab_man),
            1 to getString(R.string.tab_woman),
        )
    }

    private class AscendingComparator : Comparator<Pair<Int, String>> {
        override fun compare(o1: Pair<Int, String>, o2: Pair<Int, String>): Int {
            return o1.first.compareTo(o2.first)
        }
    }

    private class DescendingComparator : Comparator<Pair<Int, String>> {
        override fun compare(o1: Pair<Int, String>, o2: Pair<Int, String>): Int {
            return o2.first.compareTo(o1.first)
        }
    }

    /**
     * With keys 0 and 1, ascending puts the tab_man title first and descending puts tab_woman
     * first; the sort is in place, so the receiver reuses the same mutated list.
     */
    private fun sortTitles() {
        if (NightModeHelper.isMale()) {
            if (titles.size > 1) {
                titles.sortWith(AscendingComparator())
            }
        } else {
            if (titles.size > 1) {
                titles.sortWith(DescendingComparator())
            }
        }
    }

    companion object {
        const val defaultPosition = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRomanceShopBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sortTitles()
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, filter)
        // Pads the tab strip by the top system inset so the tabs sit below the status bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val inset = insets.systemWindowInsetTop
            binding.tab.setPadding(0, inset, 0, 0)
            insets
        }
        adapter = TabPagerAdapter(this, titles)
        binding.viewpager.adapter = adapter
        // Keeps up to three pages on each side alive, so with two pages both stay loaded.
        binding.viewpager.offscreenPageLimit = 3
        binding.tab.setupWithViewPager(binding.viewpager)
    }

    private val filter = IntentFilter().apply {
        addAction("sex_change")
    }

    // Rebuilds the tabs in the new order after a "sex_change" broadcast
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "sex_change") {
                sortTitles()
                // A fresh adapter makes the pager create new pages whose "sex" arguments follow
                // the re-sorted order.
                adapter = TabPagerAdapter(this@RomanceShopFragment, titles)
                binding.viewpager.adapter = adapter
                binding.tab.setupWithViewPager(binding.viewpager)
                binding.viewpager.currentItem = defaultPosition
            }
        }
    }
    private val mainViewModel by activityViewModels<MainViewModel>()
}
