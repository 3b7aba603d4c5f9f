package com.teltavik.romance.model;

import java.io.Serializable;

/**
 * A book found by a search.
 */
public class SearchHotBook implements Serializable {
    /**
     * The book's id on the server.
     */
    public String _id;
    public String title;
    public String author;
    public String cover;
    public String intro;
    /** Score as the lists show it (AppUtils.formatScore: s shows as s / 10 + 2). */
    public double score;
    public int wordCount;
    public int userCount;
}
