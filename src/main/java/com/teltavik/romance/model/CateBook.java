package com.teltavik.romance.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A book row of the category, tag and rank lists.
 */
public class CateBook implements Serializable {
    public String _id;
    public String title;
    public String author;
    public String cover;
    public String intro;
    /**
     * Starts empty, so a row built without tags has an empty list, not null.
     */
    public List<String> tags = new ArrayList<>();
    /** Score as the lists show it (AppUtils.formatScore: s shows as s / 10 + 2). */
    public double score;
    public int wordCount;
    public int userCount;
}
