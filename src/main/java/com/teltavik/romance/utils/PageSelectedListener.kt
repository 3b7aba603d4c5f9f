/*
 * Adapts ViewPager's page-change listener to a single lambda that receives the selected page index
 * and ignores scroll callbacks; doOnPageSelected wraps the lambda and registers it.
 */
package com.teltavik.romance.utils

import androidx.viewpager.widget.ViewPager

class PageSelectedListener(private val callback : (Int) -> Unit) : ViewPager.OnPageChangeListener{

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        callback.invoke(position)
    }
}

/**
 * Calls [callback] with the index of each newly selected page.
 */
fun ViewPager.doOnPageSelected(callback: (Int) -> Unit) {
    // Each call registers another listener and returns nothing that could remove it.
    addOnPageChangeListener(PageSelectedListener(callback))
}
