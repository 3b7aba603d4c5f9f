package com.teltavik.romance.model.contact;

/**
 * The server's answer to a feedback upload; code 0 means accepted.
 */
public class TalkusResult {
    public int code;
    /**
     * The server's message that comes with code.
     */
    public String msg;
}
