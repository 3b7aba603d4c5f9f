/*
 * A scroll listener that asks a subclass for the next page once the last visible item is within
 * five of the end while scrolling down. Subclasses supply isLoading and loadNextPage; onScrolled
 * is final, so the trigger rule cannot be changed.
 */
package com.teltavik.romance.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * 预加载监听器
 * 滚动接近底部时加载下一页
 */
abstract class RecyclerViewPreloaderListener() : RecyclerView.OnScrollListener() {

    /**
     * 上一次可视的位置
     */
    private var lastVisiblePosition = 0

    /**
     * 加载下一页的阈值
     */
    private val preloadThreshold = 5

    /**
     * 是否默认可用
     */
    private val enabled = true

    final override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (!enabled) {
            return
        }

        val layoutManager = recyclerView.layoutManager
        // GridLayoutManager extends LinearLayoutManager and is covered by the first branch; other
        // layout managers leave the previous position in place.
        when (layoutManager) {
            is LinearLayoutManager -> lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
            is StaggeredGridLayoutManager -> {
                val lastPositions = layoutManager.findLastVisibleItemPositions(null)
                lastVisiblePosition = lastPositions[0]
                // 取所有列中最大的值
                for (position in lastPositions){
                    if(position > lastVisiblePosition){
                        lastVisiblePosition = position
                    }
                }
            }
        }

        val totalCount = layoutManager?.itemCount ?: 0

        // 仅在向下滚动时触发加载
        if (lastVisiblePosition >= totalCount - preloadThreshold && dy > 0 && !isLoading()) {
            loadNextPage()
        }
    }

    /**
     * 是否正在加载，返回 true 时不触发加载下一页
     */
    abstract fun isLoading(): Boolean

    /**
     * 加载下一页
     */
    abstract fun loadNextPage()
}
