package com.teltavik.romance.dialog;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * Buttons of PermissionDialog: action 0 opens the app's notification settings, any other action
 * only closes the dialog.
 */
public final class PermissionClickListener implements View.OnClickListener {
    public final PermissionDialog dialog;
    public final int action;

    public PermissionClickListener(PermissionDialog dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action == 0) {
            String packageName = dialog.getContext().getPackageName();
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            // Without the package extra, the settings screen does not know which app to show.
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName);
            // NEW_TASK is needed because the dialog's context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            dialog.getContext().startActivity(intent);
        }
        // The dialog closes for every action, including 0.
        dialog.dismiss();
    }
}
