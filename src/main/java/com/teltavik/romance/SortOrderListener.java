/*
 * Stores the shelf sort choice under KEY_UPDATE_TYPE, 1 for the top button and 0 for the bottom
 * one, then posts a BookshelfRefreshEvent for its subscribers.
 */
package com.teltavik.romance;

import org.greenrobot.eventbus.EventBus;

import com.teltavik.romance.dialog.ChooseDialog;

import event.BookshelfRefreshEvent;
import app.util.PreferenceStore;

public final class SortOrderListener implements ChooseDialog.ChooseCallback {
    @Override
    public final void onTopClick() {
        // putInt takes the value first and the key second.
        PreferenceStore.getInstance().putInt(1, "KEY_UPDATE_TYPE");
        EventBus.getDefault().post(new BookshelfRefreshEvent());
    }

    @Override
    public final void onBottomClick() {
        PreferenceStore.getInstance().putInt(0, "KEY_UPDATE_TYPE");
        EventBus.getDefault().post(new BookshelfRefreshEvent());
    }
}
