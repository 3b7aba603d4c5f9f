// Stand-in for the TradPlus ad SDK's load error (com.tradplus.ads.base.bean.TPAdError).
package com.tradplus.ads.base.bean;

public class TPAdError {
    /** The code the stand-in reports when an ad does not fill. */
    public static final int NO_FILL = 12;
    private final int errorCode;
    private final String errorMsg;

    public TPAdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
