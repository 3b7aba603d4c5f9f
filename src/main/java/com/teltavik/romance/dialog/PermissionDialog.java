/*
 * Four-text dialog whose wording depends on a mode: setMode writes one of two text sets into the
 * first three views, and show() logs the display with the mode as a parameter. The fourth text and
 * the close icon get PermissionClickListener instances with actions 0 and 1.
 */
package com.teltavik.romance.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.yqxs.zsdrsdy.R;
import analytics.Analytics;

public final class PermissionDialog extends BaseDialog {
    public TextView firstText;
    public TextView secondText;
    public TextView thirdText;
    public TextView fourthText;
    public ImageView closeIcon;
    /**
     * 1 selects the cache texts and the "down" index; every other value selects the listen texts
     * and "ts".
     */
    public int mode = 0;
    public PermissionCallback callback;

    public PermissionDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_permission_application;
    }

    @Override
    public void setupWindow() {
        Window window = getWindow();
        if (window != null) {
            // Only the background is made transparent; unlike the base, no window size is set.
            window.setBackgroundDrawableResource(R.color.transparent);
        }
    }

    @Override
    public void bindViews(View view) {
        firstText = view.findViewById(R.id.permissionApplicationTv1);
        secondText = view.findViewById(R.id.permissionApplicationTv2);
        thirdText = view.findViewById(R.id.permissionApplicationTv3);
        fourthText = view.findViewById(R.id.permissionApplicationTv4);
        closeIcon = view.findViewById(R.id.closeBtn);

        fourthText.setOnClickListener(new PermissionClickListener(this,0));
        closeIcon.setOnClickListener(new PermissionClickListener(this,1));
    }


    public interface PermissionCallback {
    }

    /**
     * Call before show(): the log in show() reads mode. Without a setMode call, mode is 0 and the
     * three texts keep whatever the layout gave them.
     */
    public void setMode(int mode) {
        this.mode = mode;

        if(mode == 1) {
            firstText.setText(R.string.cache_reminder);
            secondText.setText(getContext().getString(R.string.please_cache_enable_notification_permission));
            thirdText.setText(R.string.cache_reminder_desc);
        }
        else {
            firstText.setText(R.string.listen_reminder);
            secondText.setText(getContext().getString(R.string.please_enable_notification_permission));
            thirdText.setText(R.string.listen_reminder_desc);
        }
    }

    @Override
    public void show() {
        super.show();

        Analytics.logEventWithParam("hint_open_notfi_show", "index", mode == 1 ? "down" : "ts");
    }
}
