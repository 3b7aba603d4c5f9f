/*
 * Application subclass that sets up process-wide state before any activity runs. It installs
 * multidex support and publishes itself through three static fields. On Android 8.0 and later it
 * creates two quiet notification channels. It then registers AdHelper.INSTANCE for activity
 * lifecycle callbacks, applies the saved language (zh_tw when none is stored) and starts the
 * analytics and ad SDKs. The static string getters read resources through instance, so they work
 * only after onCreate has run.
 */
package com.teltavik.romance;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.tradplus.ads.open.TradPlusSdk;
import com.umeng.commonsdk.UMConfigure;
import com.yqxs.zsdrsdy.R;

import java.util.Arrays;
import java.util.WeakHashMap;

import app.common.LanguageHelper;
import app.util.PreferenceStore;
import app.common.AdHelper;

public class MMApp extends MultiDexApplication {

    public static MMApp instance;
    public static boolean initialized;
    public static MMApp app;
    public static Context appContext;
    private final WeakHashMap<Class<?>, Object> endpoints = new WeakHashMap<>();

    /**
     * Reads through instance, which is set only in onCreate, so callers must run after the
     * application has been created.
     */
    public static String getResourceString(int resid) {
        return instance.getResources().getString(resid);
    }

    public static MMApp getInstance() {
        return instance;
    }

    /**
     * Alias of getResourceString with the same precondition.
     */
    public static String getResString(int resid) {
        return getResourceString(resid);
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This runs before onCreate, so classes outside the main dex can load once startup code
        // touches them.
        MultiDex.install(this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The statics are set first because the ad SDK call at the end resolves its id through
        // getResourceString, which reads instance.
        instance = this;
        app = this;
        appContext = this;
        // NotificationChannel exists only from API 26, so older devices skip channel creation.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);//创建通知渠道
            NotificationChannel downloadChannel = new NotificationChannel("DOWNLOAD", getString(R.string.notification_cache_book), NotificationManager.IMPORTANCE_LOW);
            downloadChannel.enableLights(false); //关闭指示灯
            downloadChannel.enableVibration(false); //是否需要手机震动
            // Low importance with lights, vibration and sound all off keeps both channels' notices
            // silent.
            downloadChannel.setSound(null, null);
            NotificationChannel musicChannel = new NotificationChannel("music_play", getString(R.string.musictitle), NotificationManager.IMPORTANCE_LOW);
            musicChannel.enableLights(false);
            musicChannel.enableVibration(false);
            musicChannel.setSound(null, null);
            // If the manager lookup returns null, no channel is created and startup continues.
            if (null != manager) {
                manager.createNotificationChannels(Arrays.asList(downloadChannel, musicChannel));
            }
        }
        registerActivityLifecycleCallbacks(AdHelper.INSTANCE);
        //获取语言设置
        LanguageHelper.applyLanguage(this, PreferenceStore.getInstance().getString("KEY_LANGUAGE", "zh_tw"));
        //友盟
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "umeng");
        UMConfigure.setLogEnabled(false);
        // init follows preInit with the same app key and channel, for the phone device type, with
        // an empty push secret.
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        /*TradPlus init*/
        TradPlusSdk.initSdk(this, getResourceString(R.string.app_ad_id));
    }
}
