// Stand-in for the Umeng analytics SDK's event API (com.umeng.analytics.MobclickAgent), which cannot be
// had: nothing is sent.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {
    public static void onEvent(Context context, String eventId, Map<String, String> params) {
    }
}
