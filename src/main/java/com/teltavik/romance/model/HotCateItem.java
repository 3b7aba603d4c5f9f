package com.teltavik.romance.model;

import java.io.Serializable;

/**
 * A hot category: its name, its picture and how many books it holds.
 */
public class HotCateItem implements Serializable {
    public String name;
    public String cover;
    /**
     * Number of books in the category, as the server counts them.
     */
    public int count;
}
