// Stand-in for the TradPlus ad SDK's ad source description (com.tradplus.ads.base.bean.TPAdInfo).
package com.tradplus.ads.base.bean;

public class TPAdInfo {
    public String tpAdUnitId;
    public String adSourceId;
    public String adSourceName;

    public TPAdInfo(String tpAdUnitId, String adSourceId, String adSourceName) {
        this.tpAdUnitId = tpAdUnitId;
        this.adSourceId = adSourceId;
        this.adSourceName = adSourceName;
    }
}
