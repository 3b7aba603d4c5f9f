// Stand-in for a TradPlus ADX internal: VAST progress trackers. The stand-in sends nothing; it keeps
// the last progress reported per config.
package com.tp.adx.sdk.tracking;

import com.tp.vast.VastVideoConfig;

import java.util.Map;
import java.util.WeakHashMap;

public class InnerVastNotificationUtils {
    private static final InnerVastNotificationUtils INSTANCE = new InnerVastNotificationUtils();
    public final Map<VastVideoConfig, Integer> progress = new WeakHashMap<>();

    public static InnerVastNotificationUtils getInstance() {
        return INSTANCE;
    }

    public synchronized void sendProgressNotification(int percent, VastVideoConfig config) {
        progress.put(config, percent);
    }
}
