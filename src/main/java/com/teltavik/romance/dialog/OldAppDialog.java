/*
 * Non-cancelable dialog with fixed texts that is shown only when a cached app list yields a
 * package. show() reads the list from CacheManager and picks a package into selectedPackage. It
 * displays the dialog and logs the display only when that pick succeeds. bindViews gives the close
 * and download views TaskRunner listeners with actions 0 and 1.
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
import com.teltavik.romance.model.remote.RelApps;
import app.common.AppLauncher;
import app.thread.TaskRunner;
import app.util.CacheManager;
import app.util.NightModeHelper;
import analytics.Analytics;

import java.util.HashMap;

public final class OldAppDialog extends BaseDialog {
    public ImageView closeIcon;
    public TextView downText;
    public TextView titleText;
    public TextView contentText;
    /**
     * Empty means nothing was chosen; show() sets it but never clears it, so a value from an
     * earlier call stays when the loop picks nothing.
     */
    public String selectedPackage = "";

    public OldAppDialog(@NonNull Context context) {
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

            // Width is 85% of the display width in pixels, truncated: 1080 px gives 918.
            int width = (int)(dm.widthPixels * 0.85f);

            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void bindViews(View view) {
        // The back key and outside taps cannot dismiss it, so closing is left to the view
        // listeners or to code calling dismiss().
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        titleText = view.findViewById(R.id.title);
        contentText = view.findViewById(com.yqxs.zsdrsdy.R.id.content);
        closeIcon = view.findViewById(com.yqxs.zsdrsdy.R.id.transferClose);
        downText = view.findViewById(com.yqxs.zsdrsdy.R.id.transferDown);

        titleText.setText(getContext().getString(com.yqxs.zsdrsdy.R.string.updateus_oldapp));
        contentText.setText(com.yqxs.zsdrsdy.R.string.remind_old_app_files);
        downText.setText(com.yqxs.zsdrsdy.R.string.unstall_old_version);

        closeIcon.setOnClickListener(new TaskRunner(this,0));
        downText.setOnClickListener(new TaskRunner(this,1));
    }

    @Override
    public void show() {
        RelApps data = (RelApps) CacheManager.getInstance().get("CACHE_APPLIST");
        // A missing cache entry, a null list or an empty list means nothing is shown.
        if (data == null || data.data == null || data.data.isEmpty()) return;
        HashMap<String,Integer> shareMap = NightModeHelper.getAppCounts();
        String json = new Gson().toJson(data.data);
        String shareJson = new Gson().toJson(shareMap);
        // Pick the first installed package, or one without a recorded count when the state code is "-1"
        for (String pack : data.data) {
            if(AppLauncher.isAppInstalled(getContext(), pack)) {
                selectedPackage = pack;
                break;
            }
            else {
                // List order decides the pick. For [a, b], where a is not installed and absent
                // from the count map and b is installed, state "-1" selects a and any other state
                // selects b. A missing count counts as 0.
                if(NightModeHelper.getStateCode().equals("-1")) {
                    int count = 0;
                    if (shareMap.containsKey(pack)) count = shareMap.get(pack);
                    if (count <= 0) {
                        selectedPackage = pack;
                        break;
                    }
                }
            }
        }
        // If the pick is the package with this literal name, show() ends here without showing, and
        // selectedPackage stays set.
        if(selectedPackage.equals("com.yqxs.zsdrsdy")) return;
        if(!selectedPackage.isEmpty()) {
            // The event is logged only after super.show() and only when a package was chosen.
            super.show();

            Analytics.logEvent("hint_del_show");
        }
    }
}
