/*
 * Handles taps on the bookshelf popup menu, with one listener instance per item chosen by mode: 0
 * manages the shelf, 1 opens sorting, and any other value clears history. Each branch dismisses
 * the popup, and mode 0 does so before checking whether the shelf has books.
 */
package com.teltavik.romance.fragment

import android.content.Intent
import android.view.View
import android.widget.PopupWindow
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import analytics.logEvent
import com.teltavik.romance.dialog.CleanHistoryDialog
import com.teltavik.romance.dialog.SortMenuDialog

class BookshelfMenuClickListener(
    private val popupWindow: PopupWindow,
    private val fragment: BookshelfFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                popupWindow.dismiss()
                // Proceeds when the collected list is non-empty or not yet loaded (null), so only
                // an empty list stops the broadcast.
                if (fragment.viewModel.bookCollected.value?.isEmpty() != true) {
                    LocalBroadcastManager.getInstance(fragment.requireContext())
                        .sendBroadcast(Intent("manage_bookshelf"))
                    logEvent("index_shelf_click_more", "data", "manage")
                }
            }

            1 -> {
                logEvent("index_shelf_click_more", "data", "sortby")
                popupWindow.dismiss()
                SortMenuDialog(fragment.requireContext(), BookshelfSortCallback).show()
            }

            else -> {
                logEvent("index_shelf_click_more", "data", "clean_history")
                popupWindow.dismiss()
                // The history is cleared only from the dialog's callback.
                CleanHistoryDialog(fragment.requireContext()) {
                    fragment.clearHistory()
                }.show()
            }
        }
    }
}
