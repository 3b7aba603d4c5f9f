// Stand-in for a TradPlus ADX internal: reports ad events to the ADX server. The stand-in sends nothing;
// it keeps the events in memory.
package com.tp.adx.sdk.event;

import android.content.Context;

import com.tp.adx.sdk.bean.TPPayloadInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class InnerSendEventMessage {
    public static final List<String> SENT = new CopyOnWriteArrayList<>();
    public final String requestId;
    public final String pid;

    public InnerSendEventMessage(String requestId, String pid) {
        this.requestId = requestId;
        this.pid = pid;
    }

    public static void sendOpenAd(Context context, String requestId, String pid, int type, TPPayloadInfo payloadInfo) {
        SENT.add("open:" + requestId + ":" + pid + ":" + type);
    }

    public void sendShowEndAd(int type) {
        SENT.add("showEnd:" + requestId + ":" + pid + ":" + type);
    }
}
