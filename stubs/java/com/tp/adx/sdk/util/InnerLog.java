// Stand-in for a TradPlus ADX internal: its logger (logcat).
package com.tp.adx.sdk.util;

import android.util.Log;

public class InnerLog {
    public static void v(String message) {
        Log.v("InnerSDK", message);
    }

    public static void i(String message) {
        Log.i("InnerSDK", message);
    }
}
