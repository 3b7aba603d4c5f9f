/*
 * Gives the shop banner a fixed aspect ratio once layout reports a nonzero width, then unregisters
 * itself.
 */
package com.teltavik.romance.fragment

import android.view.ViewTreeObserver

class BannerLayoutListener(private val fragment: InnerShopFragment): ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val width = fragment.binding?.banner?.width ?: 0
        if (width > 0) {
            fragment.binding?.banner?.run {
                // For example, a 700 px wide banner gets a 250 px height.
                layoutParams.height = (width * (25f / 70f)).toInt()
                invalidate()
                viewTreeObserver.removeOnGlobalLayoutListener(this@BannerLayoutListener)
            }
        }
    }
}
