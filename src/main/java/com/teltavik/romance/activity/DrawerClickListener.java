package com.teltavik.romance.activity;

import android.view.View;

/**
 * Chapter drawer header: code 0 closes the drawer, code 1 opens the chapter download dialog.
 */
public final class DrawerClickListener implements View.OnClickListener {
    public final ReadBookActivity activity;
    public final int action;

    public DrawerClickListener(ReadBookActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // The drawer closes for every code; any code other than 1 does nothing more.
        activity.closeDrawer();
        if (action == 1) {
            activity.showDownloadDialog();
        }
    }
}
