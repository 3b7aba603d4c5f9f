package com.teltavik.romance.fragment

import app.util.PreferenceStore
import event.BookshelfRefreshEvent
import org.greenrobot.eventbus.EventBus

/**
 * Saves the shelf order the sort dialog chose (KEY_UPDATE_TYPE: 1 reading time, 0 update time)
 * and has the shelf reload in it.
 */
object BookshelfSortCallback : (Int) -> Unit {
    override fun invoke(type: Int) {
        // The value is saved before the event is posted, so the shelf reloads in the new order.
        PreferenceStore.getInstance().putInt(type, "KEY_UPDATE_TYPE")
        EventBus.getDefault().post(BookshelfRefreshEvent())
    }
}
