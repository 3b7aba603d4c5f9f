// Stand-in for a TradPlus ADX internal: reports ad events to the ADX server. The stand-in sends nothing.
package com.tp.adx.sdk.event;

import android.content.Context;

import com.tp.adx.sdk.bean.TPPayloadInfo;

public class InnerSendEventMessage {
    public static void sendOpenAd(Context context, String requestId, String pid, int type, TPPayloadInfo payloadInfo) {
    }

    public void sendShowEndAd(int type) {
    }
}
