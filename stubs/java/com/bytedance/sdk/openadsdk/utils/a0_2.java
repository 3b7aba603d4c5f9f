// Stand-in for a Pangle (bytedance) ad SDK internal: whether the full SDK can serve a context.
package com.bytedance.sdk.openadsdk.utils;

import android.content.Context;

public class a0_2 {
    /** The stand-in SDK is never fully ready, so callers take their fallback. */
    public static boolean a(Context context) {
        return false;
    }
}
