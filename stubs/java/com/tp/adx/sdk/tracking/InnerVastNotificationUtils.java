// Stand-in for a TradPlus ADX internal: VAST progress trackers. The stand-in sends nothing.
package com.tp.adx.sdk.tracking;

import com.tp.vast.VastVideoConfig;

public class InnerVastNotificationUtils {
    private static final InnerVastNotificationUtils INSTANCE = new InnerVastNotificationUtils();

    public static InnerVastNotificationUtils getInstance() {
        return INSTANCE;
    }

    public synchronized void sendProgressNotification(int percent, VastVideoConfig config) {
    }
}
