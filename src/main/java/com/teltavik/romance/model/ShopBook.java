package com.teltavik.romance.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A book of the older store lists and of the end-of-book page.
 */
public class ShopBook implements Serializable {
    public String _id;
    public String title;
    public String author;
    public String cover;
    public String intro;
    public String majorCate;
    /** The sub-category, shown on the end-of-book grid when the tags do not fit. */
    public String cate2;
    public int status;
    public int wordCount;
    /**
     * Starts empty, so a book built without tags has an empty list; getTags returns this same
     * list.
     */
    public List<String> tags = new ArrayList<>();

    public List<String> getTags() {
        return tags;
    }
}
