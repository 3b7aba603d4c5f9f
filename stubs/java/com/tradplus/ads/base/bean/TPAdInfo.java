// Stand-in for the TradPlus ad SDK's ad source description (com.tradplus.ads.base.bean.TPAdInfo).
package com.tradplus.ads.base.bean;

public class TPAdInfo {
    public String adSourceId;
    public String adSourceName;

    public TPAdInfo(String adSourceId, String adSourceName) {
        this.adSourceId = adSourceId;
        this.adSourceName = adSourceName;
    }
}
