package com.teltavik.romance.model.remote;

/**
 * One book of a shelf report: its id, the chapter it was read to, and 1 for added / 0 for removed.
 */
public class PostItem {
    /**
     * The shelf book's id as the server knows it.
     */
    public String zs_id;
    public int chapter;
    public int type;
}
