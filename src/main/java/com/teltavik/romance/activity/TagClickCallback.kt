/*
 * Opens the tag book list for a clicked tag after logging the click.
 */
package com.teltavik.romance.activity

import com.teltavik.romance.model.Book
import analytics.Analytics
import com.teltavik.romance.view.TagsView.OnTagClickListener

class TagClickCallback(
    private val activity: BookInfoActivity, private val book: Book
) : OnTagClickListener {
    override fun onTagClick(tag: String?) {
        Analytics.trackEvent("book_intro_click", "tag", tag)
        // Passes 0 only when gender reads "m"; a null gender becomes "null" and passes 1, and a
        // null tag becomes an empty string.
        TagBookListActivity.Launcher.start(activity, if (book.gender.toString() != "m") 1 else 0, tag ?: "")
    }
}
