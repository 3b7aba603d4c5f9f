/*
 * Handles the two entries of a reading-history row's popup, selected by `type`. Type 0 opens the
 * book's info screen by `_id`, and any other value asks the fragment's view model to delete the
 * record. Both branches log an event and then close the popup.
 */
package com.teltavik.romance.fragment

import android.view.View
import android.widget.PopupWindow
import com.teltavik.romance.activity.ReadInfoActivity
import com.teltavik.romance.model.Book
import analytics.Analytics

class ReadRecordClickListener(
    val fragment: ReadRecordFragment,
    val book: Book,
    val popupWindow: PopupWindow,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                Analytics.onEvent("index_shelf_click_expand", "data", "info")
                ReadInfoActivity.start(fragment.requireActivity(), book._id)
                popupWindow.dismiss()

            }

            else -> {
                Analytics.onEvent("index_shelf_click_expand", "data", "del_history")
                fragment.viewModel.deleteRecord(book)
                popupWindow.dismiss()
            }
        }
    }
}
