// Stand-in for the TradPlus ad SDK (com.tradplus.ads.open.TradPlusSdk), which cannot be had: it keeps the
// app id and sends nothing. No ad ever fills unless a test calls setFillForTest(true).
package com.tradplus.ads.open;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TradPlusSdk {
    private static Context appContext;
    private static String appId;
    private static boolean fillForTest;

    public static void initSdk(Context context, String id) {
        appContext = context.getApplicationContext();
        appId = id;
    }

    /** Test hook: true makes every later ad request fill. */
    public static void setFillForTest(boolean fill) {
        fillForTest = fill;
    }

    /** Whether an ad request fills now: only after initSdk and only when a test asked for fills. */
    public static boolean willFill() {
        return appId != null && fillForTest;
    }

    /** Ad results arrive later on the main thread, as the SDK's network answers would. */
    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
