package com.teltavik.romance.model.remote;

/**
 * The server's reply to a device registration.
 */
public class ZhuCeBean {
    public int code;
    /**
     * True when the server had not registered this device before.
     */
    public boolean isNew;
}
