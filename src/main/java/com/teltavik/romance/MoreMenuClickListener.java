/*
 * Handles one entry of the shelf's more-menu popup, with the entry chosen by the mode given when
 * built. Mode 0 opens a ChooseDialog for sort order, pre-selects the option that matches
 * KEY_UPDATE_TYPE and hands the answer to SortOrderListener. Any other mode posts a
 * SelectModeEvent and puts the activity into edit mode. Both paths log the choice and dismiss the
 * popup.
 */
package com.teltavik.romance;

import org.greenrobot.eventbus.EventBus;

import android.view.View;
import android.widget.PopupWindow;

import com.teltavik.romance.dialog.ChooseDialog;
import com.yqxs.zsdrsdy.R;

import event.SelectModeEvent;
import app.util.PreferenceStore;
import analytics.Analytics;

public final class MoreMenuClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;
    public final PopupWindow popupWindow;

    public MoreMenuClickListener(MainActivity activity, PopupWindow popupWindow, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View v) {
        // mode 0 picks the shelf sort order, any other mode switches the shelf into selection mode
        switch (mode) {
            case 0:
                final int sortType = PreferenceStore.getInstance().getInt("KEY_UPDATE_TYPE", 1);
                final ChooseDialog chooseDialog = new ChooseDialog(activity);
                // The preference defaults to 1, so with nothing stored the read-order option is
                // selected; only a stored 0 selects update order.
                boolean isReadSort = sortType != 0;
                chooseDialog.topText.setSelected(isReadSort);
                chooseDialog.bottomText.setSelected(!isReadSort);
                chooseDialog.topText.setText(R.string.sort_as_read);
                chooseDialog.bottomText.setText(R.string.sort_as_update);
                chooseDialog.titleText.setText(R.string.collorder);
                final SortOrderListener listener = new SortOrderListener();
                chooseDialog.setCallback(listener);
                chooseDialog.show();

                Analytics.logEvent("index_shelf_click_more", "data", "sortby");
                popupWindow.dismiss();
                break;
            default:
                // Subscribers receive the SELECTBOOKS request, and the activity itself switches
                // into edit mode.
                EventBus.getDefault().post(new SelectModeEvent("SELECTBOOKS"));
                activity.setEditMode(true);

                Analytics.logEvent("index_shelf_click_more", "data", "manage");
                popupWindow.dismiss();
                break;
        }
    }
}
