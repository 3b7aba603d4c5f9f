/*
 * Handles a tag book list's buttons: 0 closes the screen, 1 to 5 only store a sort type in the
 * view model, and any other action fetches books with whatever type is stored.
 */
package com.teltavik.romance.activity

import android.view.View

class TagBookListClickListener(
    private val activity: TagBookListActivity,
    private val action: Int
): View.OnClickListener{
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                activity.finish()
            }
            1 -> {
                // No fetch happens here; the new type takes effect on the next getBiaoQianBooks
                // call.
                activity.viewModel.type = "hot"

            }
            2 -> {
                activity.viewModel.type = "score"

            }
            3 -> {
                activity.viewModel.type = "focus"

            }
            4 -> {
                activity.viewModel.type = "end"

            }
            5 -> {
                activity.viewModel.type = "new"

            }
            else -> {
                activity.viewModel.getBiaoQianBooks(false)
            }
        }
    }
}
