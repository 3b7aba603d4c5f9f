package com.teltavik.romance.model.remote;

/**
 * The server's config reply.
 */
public class OwnerRoot {
    public int code;
    /**
     * The config the server sends along with code.
     */
    public OwnerData data;
}
