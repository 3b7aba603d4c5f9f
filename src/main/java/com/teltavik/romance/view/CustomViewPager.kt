/*
 * A ViewPager whose swiping can be switched off at runtime through setScrollable; it starts with
 * swiping enabled.
 */
package com.teltavik.romance.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class CustomViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    private var scrollable = true     //默认可以滚动

    /**
     * 拦截事件
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Not intercepting lets child views keep receiving touches while paging is off.
        return if (!scrollable) false else super.onInterceptTouchEvent(ev)
    }

    /**
     * 不可滚动时直接消费触摸事件
     */
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // Returning true consumes touches that reach the pager, so they neither change the page
        // nor pass to the parent.
        return if (!scrollable) true else super.onTouchEvent(ev)
    }

    fun setScrollable(scrollable: Boolean) {
        this.scrollable = scrollable
    }
}
