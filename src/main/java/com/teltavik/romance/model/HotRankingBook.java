package com.teltavik.romance.model;

import java.io.Serializable;

/**
 * A book of a ranking list.
 */
public class HotRankingBook implements Serializable {
    public String _id;
    public String title;
    public String author;
    public String cover;
    public String intro;
    /**
     * The name of the book's sub-category.
     */
    public String minorCate;
    /** 0 writing, 1 finished, 2 paused. */
    public int status;
    /** Score as the lists show it (AppUtils.formatScore: s shows as s / 10 + 2). */
    public double score;
    public int wordCount;
    public int userCount;
}
