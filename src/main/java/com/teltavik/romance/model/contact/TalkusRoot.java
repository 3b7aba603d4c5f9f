package com.teltavik.romance.model.contact;

import java.util.List;

/**
 * The server's list of feedback types or error reasons.
 */
public class TalkusRoot {
    public int code;
    /**
     * The feedback types or error reasons to choose from.
     */
    public List<TalkUsList> data;
}
