/*
 * Routes clicks on a book info screen by action: 0 reloads the book's read info, 1 logs a contact
 * event and opens TalkErrorActivity, and anything else closes the screen.
 */
package com.teltavik.romance.activity

import android.view.View
import analytics.Analytics

class BookInfoClickListener(
    private val activity:BookInfoActivity,
    private val action: Int
): View.OnClickListener{
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val viewModel = activity.viewModel

                viewModel.loadReadInfo(activity.bookId)
            }
            1 -> {
                Analytics.trackEvent("book_intro_click", "contact", "contact")
                TalkErrorActivity.start(activity, activity.bookId, "1")
            }
            else -> {
                activity.finish()
            }
        }
    }

}
