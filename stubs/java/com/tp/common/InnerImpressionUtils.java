// Stand-in for a TradPlus ADX internal: impression settings (0 = the default rule).
package com.tp.common;

public class InnerImpressionUtils {
    public static boolean isDefaultImpressionSetting(int setting) {
        return setting == 0;
    }
}
