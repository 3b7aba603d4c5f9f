/*
 * Non-cancelable dialog offering a newer app. show() loads OwnerData and returns without showing
 * when it is null or its version code is not above the threshold. It then picks an open-installed
 * or an upgrade state and sets the texts and close icon. For any target but the literal package it
 * visits up_link with the device id, then shows the dialog and logs. UpdateClickListener reads the
 * fields that show() leaves behind.
 */
package com.teltavik.romance.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yqxs.zsdrsdy.R;

import com.google.gson.Gson;
import com.teltavik.romance.model.remote.OwnerData;
import app.common.AppLauncher;
import app.util.AppUtils;
import app.util.NightModeHelper;
import analytics.Analytics;

public final class UpdateDialog extends BaseDialog {
    public ImageView closeIcon;
    public TextView downloadText;
    public TextView titleText;
    public TextView contentText;
    /**
     * Boxed flags set by show() and read by UpdateClickListener; they keep their last values
     * between show() calls.
     */
    public Boolean showClose = false;
    public Boolean installed = false;
    public OwnerData ownerData;

    public UpdateDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return com.yqxs.zsdrsdy.R.layout.dialog_updateme;
    }

    @Override
    public void setupWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(com.yqxs.zsdrsdy.R.color.transparent);

            WindowManager wm = window.getWindowManager();
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);

            // Truncated 85% of the display width, e.g. 1440 px gives 1224.
            int width = (int)(dm.widthPixels * 0.85f);

            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void bindViews(View view) {
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        titleText = view.findViewById(R.id.title);
        contentText = view.findViewById(com.yqxs.zsdrsdy.R.id.content);
        closeIcon = view.findViewById(com.yqxs.zsdrsdy.R.id.transferClose);
        downloadText = view.findViewById(com.yqxs.zsdrsdy.R.id.transferDown);

        titleText.setText(com.yqxs.zsdrsdy.R.string.new_version_remind);

        closeIcon.setOnClickListener(new UpdateClickListener(this,0));
        downloadText.setOnClickListener(new UpdateClickListener(this,1));
    }

    public void show() {
        // This is stored before the null check, so a null result also replaces any earlier
        // ownerData.
        this.ownerData = NightModeHelper.getOwnerData();
        String dat = new Gson().toJson(this.ownerData);
        if(this.ownerData == null) return;
        // Only prompt when the remote version code is above this build's
        if(ownerData.app_info.vr_code <= 2023101) return;

        // An installed target whose up_name is not the literal package name gets the open state
        // with no close icon. Anything else, including the literal package even when installed,
        // gets the upgrade state.
        if(AppLauncher.isAppInstalled(getContext(), ownerData.app_info.up_name) && !ownerData.app_info.up_name.equals("com.yqxs.zsdrsdy")) {
            installed = true;
            showClose = false;
            downloadText.setText(com.yqxs.zsdrsdy.R.string.open_new_version);
            contentText.setText(com.yqxs.zsdrsdy.R.string.installed_new_app);
        }
        else {
            installed = false;
            downloadText.setText(getContext().getString(com.yqxs.zsdrsdy.R.string.updateus_up_now));
            contentText.setText(AppUtils.formatText(ownerData.app_info.up_info, true));
            // Even up_type values 0, 2 and 4 allow closing; odd values 1, 3 and 5 do not. Any
            // other value leaves showClose as it was, from the field default or an earlier call.
            switch (ownerData.app_info.up_type) {
                case 0:
                case 2:
                case 4:
                    showClose = true;
                    break;
                case 1:
                case 3:
                case 5:
                    showClose = false;
                    break;
            }
        }

        closeIcon.setVisibility(showClose ? View.VISIBLE : View.GONE);

        // This visit happens on every successful show, before the dialog appears, and the download
        // click visits the same link again.
        if(!ownerData.app_info.up_name.equals("com.yqxs.zsdrsdy")) {
            AppLauncher.visitLink(getContext(), ownerData.app_info.up_link + "/" + AppLauncher.getDeviceId());
        }

        super.show();

        String data = "open";
        if(!installed) {
            data = "upgrade";
        }

        Analytics.logEventWithParams("hint_dayup_show", "lx", String.valueOf(ownerData.app_info.up_type), "data", data);
    }


}
