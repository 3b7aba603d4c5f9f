/*
 * Maps an AppBarLayout's collapse offset onto header effects for one of two screens, picked by
 * mode: 0 fades a CategoryBookListActivity's collapse bar in near full collapse, and any other
 * value slides and fades a ReadInfoActivity's cover as the bar collapses.
 */
package com.teltavik.romance.activity

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.teltavik.romance.base.BaseActivity
import app.common.DensityHelper
import kotlin.math.min

class AppBarOffsetListener(
    private val activity: BaseActivity,
    private val mode: Int
):AppBarLayout.OnOffsetChangedListener{
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        when (mode) {
            0 -> {
                val activity = activity as CategoryBookListActivity

                // verticalOffset runs from 0 when expanded to -totalScrollRange when collapsed, so
                // this is the distance still left before full collapse.
                val scrolledPx = appBarLayout.totalScrollRange + verticalOffset

                activity.binding.collapseLayout.visibility = if (scrolledPx >= DensityHelper.dpToPx(34)) View.GONE else View.VISIBLE
                // With 34dp as 100px, 25px left gives alpha 0.75 and 0px gives 1; from 100px up
                // the bar is hidden instead.
                val alpha  = min(1f, 1f - scrolledPx.toFloat() / DensityHelper.dpToPx(34))
                activity.binding.collapseLayout.alpha  = alpha
            }
            else -> {
                val activity = activity as ReadInfoActivity

                // Parents may intercept the cover's touches only while the bar is fully expanded.
                if (verticalOffset == 0) {
                    activity.ivBKCover.requestDisallowInterceptTouchEvent(false)
                } else {
                    activity.ivBKCover.requestDisallowInterceptTouchEvent(true)
                }
                activity.ivBKCover.translationY = verticalOffset.toFloat()

                // A range of 400 with offset -100 gives percentAs 0.25 and a cover alpha of 0.75.
                val percentAs = java.lang.Math.abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange.toFloat()
                activity.ivBKCover.alpha = 1 - percentAs

            }
        }
    }
}
