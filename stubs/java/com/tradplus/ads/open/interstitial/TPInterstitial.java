// Stand-in for the TradPlus ad SDK's interstitial (com.tradplus.ads.open.interstitial.TPInterstitial): one
// made-up ad source; it fills only when a test called TradPlusSdk.setFillForTest(true), and showing it
// reports the impression and the close at once (there is no ad to display).
package com.tradplus.ads.open.interstitial;

import android.app.Activity;
import android.content.Context;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.LoadAdEveryLayerListener;
import com.tradplus.ads.open.TradPlusSdk;

public class TPInterstitial {
    private final String unitId;
    private final TPAdInfo info;
    private InterstitialAdListener listener;
    private LoadAdEveryLayerListener layerListener;
    private boolean ready;

    public TPInterstitial(Context context, String unitId) {
        this.unitId = unitId;
        this.info = new TPAdInfo("stub_source", "stub");
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void setAllAdLoadListener(LoadAdEveryLayerListener layerListener) {
        this.layerListener = layerListener;
    }

    public void loadAd() {
        if (layerListener != null) {
            layerListener.onAdStartLoad(unitId);
            layerListener.oneLayerLoadStart(info);
        }
        TradPlusSdk.post(() -> {
            ready = TradPlusSdk.willFill();
            TPAdError error = ready ? null : new TPAdError(TPAdError.NO_FILL, "no fill");
            if (layerListener != null) {
                if (ready) {
                    layerListener.oneLayerLoaded(info);
                } else {
                    layerListener.oneLayerLoadFailed(error, info);
                }
                layerListener.onAdAllLoaded(ready);
            }
            if (listener != null) {
                if (ready) {
                    listener.onAdLoaded(info);
                } else {
                    listener.onAdFailed(error);
                }
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * The activity and scene id are ignored here, while the real interstitial shows its ad over
     * the given activity.
     */
    public void showAd(Activity activity, String sceneId) {
        if (!ready) {
            return;
        }
        ready = false;
        if (listener != null) {
            listener.onAdImpression(info);
            listener.onAdClosed(info);
        }
    }
}
