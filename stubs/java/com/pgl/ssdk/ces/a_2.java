// Stand-in for the Pangle security SDK (com.pgl.ssdk): it has no device token to give.
package com.pgl.ssdk.ces;

import android.content.Context;

public class a_2 {
    public static Object meta(int what, Context context, Object extra) {
        return "";
    }
}
