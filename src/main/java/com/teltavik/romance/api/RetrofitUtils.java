package com.teltavik.romance.api;

import android.content.pm.PackageManager;
import android.provider.Settings;

import com.teltavik.romance.MMApp;

/**
 * Device and version facts the server calls carry.
 */
public final class RetrofitUtils {
    private RetrofitUtils() {
    }

    public static String getDeviceID() {
        String id = Settings.Secure.getString(MMApp.instance.getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID can be null; the empty string keeps dev_id in the register query.
        return id == null ? "" : id;
    }

    public static String getVersionName() {
        try {
            return MMApp.instance.getPackageManager().getPackageInfo(MMApp.instance.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Looks up this app's own package. If that fails, an empty version name is sent
            // instead of throwing.
            return "";
        }
    }
}
