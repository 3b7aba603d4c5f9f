package com.teltavik.romance.activity;

import android.view.View;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

/**
 * The reader's banner slot is shown only while its ad unit has filled.
 */
public final class BannerAdListener extends com.tradplus.ads.open.banner.BannerAdListener {
    public final ReadBookActivity activity;
    public final String adUnitId;

    public BannerAdListener(ReadBookActivity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdLoaded(TPAdInfo info) {
        // Both callbacks toggle the same view, so a later failed load hides a banner that had
        // filled before.
        activity.banner.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdLoadFailed(TPAdError error) {
        activity.banner.setVisibility(View.GONE);
    }
}
