/*
 * Gives greenDAO Property descriptors for four columns with ordinals 0 to 3, keyed by the CHA_URL
 * string; ChaPos and TimeMillis use boxed Integer and Long, so they may be null.
 */
package com.teltavik.romance.dao;

import org.greenrobot.greendao.Property;

public class NetZhangDao$Properties
{

    public static final Property ChaPos;
    public static final Property ChaUrl;
    public static final Property Id;
    public static final Property TimeMillis;

    static
    {
        ChaUrl = new Property(0, String.class, "chaUrl", true, "CHA_URL");
        ChaPos = new Property(1, Integer.class, "chaPos", false, "CHA_POS");
        TimeMillis = new Property(2, Long.class, "timeMillis", false, "TIME_MILLIS");
        Id = new Property(3, String.class, "id", false, "ID");
    }
}
