/*
 * Handles a category book list's buttons: 0 expands the app bar, 1 closes the screen, and every
 * other action picks a sort type and reloads the list.
 */
package com.teltavik.romance.activity

import android.view.View

class CategoryBookListClickListener(
    private val activity: CategoryBookListActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                activity.binding.appBar.setExpanded(true)

            }
            1 -> {
                activity.finish()
            }
            2 -> {
                // The type is set before reloadBooks so the reload uses the new sort.
                activity.viewModel.type = "hot"

                activity.reloadBooks()
            }
            3 -> {
                activity.viewModel.type = "score"

                activity.reloadBooks()
            }
            4 -> {

                activity.viewModel.type = "focus"

                activity.reloadBooks()
            }
            5 -> {
                activity.viewModel.type = "end"

                activity.reloadBooks()
            }
            else -> {
                // Any action above 5, or below 0, selects the "new" sort.
                activity.viewModel.type = "new"

                activity.reloadBooks()
            }
        }
    }
}
