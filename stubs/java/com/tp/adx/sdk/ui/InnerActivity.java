// Stand-in for a TradPlus ADX internal: the full-screen video ad screen whose player callbacks
// InnerVideoPlayerListener handles.
package com.tp.adx.sdk.ui;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.tp.adx.open.TPInnerAdListener;
import com.tp.adx.open.TPInnerMediaView;
import com.tp.adx.sdk.event.InnerSendEventMessage;
import com.tp.vast.VastVideoConfig;

public class InnerActivity extends Activity {
    public InnerSendEventMessage sendEventMessage;
    public TPInnerAdListener innerAdListener;
    public VastVideoConfig vastVideoConfig;
    public TPInnerMediaView mediaView;
    public TextView countdownText;
    public View skipView;
    public int impressionSetting;
    public int adType;
    public int skipTime;
    public int typeOneSkipTime;
    public boolean completionReached;
    public boolean skipDisabled;

    public void handleVideoEnd() {
    }

    public void trackDefaultImpression() {
    }

    public void trackCustomImpression() {
    }

    public void notifyShowFailed(String code) {
    }
}
