// Stand-in for a TradPlus ADX internal: a native ad's assets.
package com.tp.adx.open;

import com.tp.vast.VastVideoConfig;

public class TPInnerNativeAd {
    private final String title;
    private final String subTitle;
    private final String callToAction;
    private final String iconUrl;
    private final String imageUrl;
    private final VastVideoConfig vastVideoConfig;

    public TPInnerNativeAd(String title, String subTitle, String callToAction, String iconUrl, String imageUrl, VastVideoConfig vastVideoConfig) {
        this.title = title;
        this.subTitle = subTitle;
        this.callToAction = callToAction;
        this.iconUrl = iconUrl;
        this.imageUrl = imageUrl;
        this.vastVideoConfig = vastVideoConfig;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public VastVideoConfig getVastVideoConfig() {
        return vastVideoConfig;
    }
}
