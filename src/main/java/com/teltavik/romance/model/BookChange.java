package com.teltavik.romance.model;

/**
 * The server's current facts about one shelf book, as the update check returns them.
 */
public class BookChange {
    /**
     * The server's id of the shelf book these facts describe.
     */
    public String _id;
    public String chapterLast;
    public String updated;
    public String firstTime;
    /**
     * The server's chapter total for the book at the time of the check.
     */
    public int chapterCount;
}
