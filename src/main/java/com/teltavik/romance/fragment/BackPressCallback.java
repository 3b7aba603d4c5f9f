/*
 * Back-press handler for the bookshelf's manage mode: if the receiver's fragment is still
 * managing, it leaves the mode and broadcasts its end, then disables itself so later presses pass
 * through.
 */
package com.teltavik.romance.fragment;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {
    public final ManageReceiver receiver;

    public BackPressCallback(ManageReceiver receiver) {
        super(true);
        this.receiver = receiver;
    }

    @Override
    public final void handleOnBackPressed() {
        RecommendFragment fragment = this.receiver.fragment;
        if (fragment.manageMode) {
            fragment.exitManageMode();
            fragment.sendManageEndBroadcast();
        }
        this.setEnabled(false);
    }
}
