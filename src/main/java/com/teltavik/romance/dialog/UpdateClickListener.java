/*
 * Click handler for UpdateDialog's close and download views; it reads the showClose, installed and
 * ownerData values that UpdateDialog.show() sets. Action 0 closes only when closing is allowed,
 * then logs the close. Any other action may copy the device id and visit up_link with it appended.
 * For a target that is not installed, it then opens a store page, launches a package or opens a
 * URL according to up_type, and logs the click.
 */
package com.teltavik.romance.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.teltavik.romance.MMApp;
import app.common.AppLauncher;
import analytics.Analytics;

public final class UpdateClickListener implements View.OnClickListener {
    public final UpdateDialog dialog;
    public final int action;

    public UpdateClickListener(UpdateDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // With showClose false the tap does nothing: no dismiss and no log.
                if(!dialog.showClose) return;

                dialog.dismiss();

                String data = "open";
                if(!dialog.installed) {
                    data = "upgrade";
                }

                Analytics.logEventWithParams("hint_dayup_close", "lx", String.valueOf(dialog.ownerData.app_info.up_type), "data", data);
                break;
            default:
                String data1 = "open";
                if(!dialog.installed) {
                    data1 = "upgrade";
                }

                // This block is skipped only for a target that is not installed and whose up_name
                // is the literal package name; that case goes straight to the up_type branch
                // below.
                if(!dialog.ownerData.app_info.up_name.equals("com.yqxs.zsdrsdy") || dialog.installed) {
                    String devId = AppLauncher.getDeviceId();
                    ClipboardManager cm = (ClipboardManager)MMApp.instance.getSystemService(Context.CLIPBOARD_SERVICE);
                    // An empty device id leaves the clipboard untouched, but the link below is
                    // still visited with it appended.
                    if(!TextUtils.isEmpty(devId)) {
                        ClipData clip = ClipData.newPlainText("devid", devId);
                        cm.setPrimaryClip(clip);
                    }
                    AppLauncher.visitLink(dialog.getContext(), dialog.ownerData.app_info.up_link+"/"+AppLauncher.getDeviceId());
                    // A target not installed logs its click once, as upgrade, below.
                    if(dialog.installed) {
                        Analytics.logEventWithParams("hint_dayup_click", "lx", String.valueOf(dialog.ownerData.app_info.up_type), "data", "open");
                    }
                }

                // This action never dismisses the dialog. Example: installed is false, up_type is
                // 3 and up_name is another package; the code copies the id and visits the link,
                // then calls launchApp, then logs one click as "upgrade".
                if(!dialog.installed) {
                    // up_type 0 or 1 opens the Play Store page, 2 or 3 launches by package name,
                    // and 4 or 5 opens up_url; any other value opens nothing but still logs.
                    switch (dialog.ownerData.app_info.up_type) {
                        case 0:
                        case 1:
                            AppLauncher.openUrl(dialog.getContext(), "https://play.google.com/store/apps/details?id=" + dialog.ownerData.app_info.up_name);
                            break;
                        case 2:
                        case 3:
                            AppLauncher.launchApp(dialog.getContext(), dialog.ownerData.app_info.up_name);
                            break;
                        case 4:
                        case 5:
                            AppLauncher.openUrl(dialog.getContext(), dialog.ownerData.app_info.up_url);
                            break;
                    }

                    Analytics.logEventWithParams("hint_dayup_click", "lx", String.valueOf(dialog.ownerData.app_info.up_type), "data", data1);
                }
                break;
        }
    }
}
