// Stand-in for the OMID SDK (Open Measurement, TradPlus build): who reports an ad session's events.
package com.iab.omid.library.tradplus.adsession;

public enum Owner {
    NATIVE, JAVASCRIPT, NONE
}
