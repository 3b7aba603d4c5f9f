/*
 * Connects a tag book list's pull-to-refresh, load-more and window-inset events to the activity;
 * both list gestures call the view model's getBiaoQianBooks and differ only in its flag.
 */
package com.teltavik.romance.activity

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class TagBookListCallbacks(
    private val activity: TagBookListActivity
) : OnRefreshListener, OnLoadMoreListener, OnApplyWindowInsetsListener{
    override fun onRefresh(refreshLayout: RefreshLayout) {
        val viewModel = activity.viewModel

        viewModel.getBiaoQianBooks(false)
    }

    // Loading more asks for the page after the shown books
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val viewModel = activity.viewModel

        viewModel.getBiaoQianBooks(true)
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val view: View = activity.binding.root
        val insetsTop = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        val insetsBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        // Pads the activity's root, not v, with the status bar height on top and the navigation
        // bar height below; setPadding replaces the old values, so repeated dispatches do not add
        // up.
        view.setPadding(view.paddingLeft, insetsTop, view.paddingRight, insetsBottom)
        // Returning the insets unconsumed lets child views still receive them.
        return insets
    }
}
