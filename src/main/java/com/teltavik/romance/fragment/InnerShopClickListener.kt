/*
 * Routes taps in the inner shop fragment by mode: 0 opens hot search, 1 and 2 open the rank screen
 * with the view model's sex, and any other value retries loading the home data.
 */
package com.teltavik.romance.fragment

import android.content.Intent
import android.view.View
import analytics.logEvent
import com.teltavik.romance.activity.RankActivity
import com.teltavik.romance.activity.SearchHotActivity
import app.util.NightModeHelper

class InnerShopClickListener(private val fragment: InnerShopFragment, private val mode: Int):View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                logEvent("index_store_click", "data", "search")
                val context = fragment.requireContext()
                // The TYPE extra is 0 when NightModeHelper.isMale() is true and 1 otherwise.
                val type = if (!NightModeHelper.isMale()) 1 else 0
                context.startActivity(
                    Intent(context, SearchHotActivity::class.java).apply {
                        putExtra("TYPE", type)
                    }
                )
            }

            1 -> {
                logEvent("index_store_click", "data", "hot_more")
                RankActivity.start(fragment.requireContext(), fragment.viewModel.sex, "")
            }

            2 -> {
                logEvent("index_store_click", "data", "end_more")
                RankActivity.start(fragment.requireContext(), fragment.viewModel.sex, "")
            }

            else -> {
                // Assumes the view binding still exists; the loading view is reset before the home
                // data request is sent again.
                fragment.binding!!.loadingView.retry()
                fragment.viewModel.getHomeData()
            }
        }
    }
}
