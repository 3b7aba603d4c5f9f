package com.teltavik.romance.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the books of a category (or of a tag).
 */
public class CateBookList implements Serializable {
    public int code;
    /**
     * The books of this page, in the order the server sends them.
     */
    public List<CateBook> data;
}
