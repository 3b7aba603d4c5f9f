package com.teltavik.romance.model.remote;

/**
 * The server's reply to a shelf report: code 0 and how many books it took.
 */
public class PostResponse {
    public int code;
    /**
     * How many of the reported books the server took.
     */
    public int count;
}
