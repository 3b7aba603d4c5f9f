/*
 * Maps a numbered action to a click response: 0 to 3 show that pager page without animation, and
 * any other value posts a bookshelf animation event, logs the click and closes a popup.
 */
package com.teltavik.romance

import analytics.Analytics
import android.view.View
import android.widget.PopupWindow
import event.BookshelfAnimEvent
import org.greenrobot.eventbus.EventBus

class MenuClickListener(private val target: Any, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // For 0 to 3, target must be the main activity, or the cast throws.
            0 -> (target as RomanceMainActivity).binding.viewPager.setCurrentItem(0, false)
            1 -> (target as RomanceMainActivity).binding.viewPager.setCurrentItem(1, false)
            2 -> (target as RomanceMainActivity).binding.viewPager.setCurrentItem(2, false)
            3 -> (target as RomanceMainActivity).binding.viewPager.setCurrentItem(3, false)
            else -> {
                // Other actions need target to be a PopupWindow, or the cast throws.
                val popupWindow = target as PopupWindow
                EventBus.getDefault().post(BookshelfAnimEvent())
                Analytics.logEventWithParam("index_shelf_click_more", "data", "refresh")
                popupWindow.dismiss()
            }
        }
    }
}
