/*
 * Handles rank screen clicks: 0 closes it, 1 and 2 jump to the first or second page without
 * animation, and anything else shows the loading view and requests the rank types again.
 */
package com.teltavik.romance.activity

import android.view.View

class RankClickListener(val activity: RankActivity, private val action: Int) : View.OnClickListener{
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                activity.finish()
            }
            1 -> {
                activity.binding.viewPager.setCurrentItem(0, false)
            }
            2 -> {
                activity.binding.viewPager.setCurrentItem(1, false)
            }
            else -> {
                activity.binding.loadingView.show()

                val viewModel = activity.viewModel.value
                viewModel.getRankType()
            }
        }
    }
}
