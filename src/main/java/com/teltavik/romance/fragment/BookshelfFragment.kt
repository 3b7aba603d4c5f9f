package com.teltavik.romance.fragment

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.activityViewModels
import com.teltavik.romance.MenuClickListener
import com.teltavik.romance.TouchDispatchListener
import com.teltavik.romance.base.BaseFragment
import com.teltavik.romance.databinding.FragmentBookshelfBinding
import com.teltavik.romance.viewmodel.MainViewModel
import com.yqxs.zsdrsdy.R

/**
 * The bookshelf tab: the shelf (RecommendFragment) and the reading history (ReadRecordFragment)
 * as two pages, and a "more" menu with manage, sort, clean history and refresh.
 */
class BookshelfFragment : BaseFragment() {

    companion object {
        /** The page shown first: 0 the shelf, 1 the reading history. */
        const val defaultTab = 0
    }

    val viewModel: MainViewModel by activityViewModels()

    private var binding: FragmentBookshelfBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated with the container but not attached to it; the fragment manager attaches the
        // returned view.
        binding = FragmentBookshelfBinding.bind(inflater.inflate(R.layout.fragment_bookshelf, container, false))
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set in onCreateView, which always runs before this method, so the !! holds here.
        val binding = binding!!
        val titles = listOf<Any>(getString(R.string.bookshelf_tab_shelf), getString(R.string.bookshelf_tab_history))
        binding.viewPager.adapter = TabPagerAdapter(childFragmentManager, titles, 0)
        binding.viewPager.currentItem = defaultTab
        // The adapter and the first page are in place before the tab strip is tied to the pager.
        binding.slidingTabLayout.setupWithViewPager(binding.viewPager)
        binding.imageView.setOnClickListener { showMenu(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment holds no view after this point; any later use of binding!!
        // throws.
        binding = null
    }

    /**
     * A new popup is built on every tap. The last constructor argument makes it focusable, so the
     * back key closes it.
     */
    private fun showMenu(anchor: View) {
        val menu = LayoutInflater.from(requireContext()).inflate(R.layout.popup_bookshelf_menu, null)
        val popupWindow = PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // Setting any background, here a transparent one, lets outside touches close the popup
        // while the menu layout keeps its own look.
        popupWindow.setBackgroundDrawable(ColorDrawable(0))
        popupWindow.isOutsideTouchable = true
        popupWindow.setTouchInterceptor(TouchDispatchListener(2))
        // Each !! requires that id in popup_bookshelf_menu; a missing one throws when the menu
        // opens. Manage, sort and clean history get this fragment with codes 0 to 2.
        menu.findViewById<View>(R.id.manage)!!.setOnClickListener(BookshelfMenuClickListener(popupWindow, this, 0))
        menu.findViewById<View>(R.id.sort)!!.setOnClickListener(BookshelfMenuClickListener(popupWindow, this, 1))
        menu.findViewById<View>(R.id.clean_history)!!.setOnClickListener(BookshelfMenuClickListener(popupWindow, this, 2))
        menu.findViewById<View>(R.id.refresh)!!.setOnClickListener(MenuClickListener(popupWindow, 4))
        popupWindow.showAsDropDown(anchor)
    }

    /** Empties the reading history (books also on the shelf stay there). */
    fun clearHistory() {
        viewModel.clearRecord()
    }
}
