/*
 * A page-change listener whose three callbacks are empty and final, so instances and subclasses
 * ignore every scroll and selection event.
 */
package com.teltavik.romance.view

import androidx.viewpager.widget.ViewPager

open class SimplePageChangeListener : ViewPager.OnPageChangeListener {

    final override fun onPageScrollStateChanged(position: Int) {
    }

    final override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    final override fun onPageSelected(position: Int) {
    }
}
