// Stand-in for the TradPlus ad SDK's banner view (com.tradplus.ads.open.banner.TPBanner): it stays empty;
// a load fills only when a test called TradPlusSdk.setFillForTest(true).
package com.tradplus.ads.open.banner;

import android.content.Context;
import android.widget.FrameLayout;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.TradPlusSdk;

public class TPBanner extends FrameLayout {
    private BannerAdListener listener;

    public TPBanner(Context context) {
        super(context);
    }

    public void setAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    /**
     * The unit id is ignored here, while the real banner requests that unit's ad.
     */
    public void loadAd(String unitId) {
        TradPlusSdk.post(() -> {
            if (listener == null) {
                return;
            }
            if (TradPlusSdk.willFill()) {
                listener.onAdLoaded(new TPAdInfo("stub_source", "stub"));
            } else {
                listener.onAdLoadFailed(new TPAdError(TPAdError.NO_FILL, "no fill"));
            }
        });
    }
}
