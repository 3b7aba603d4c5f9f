package com.teltavik.romance.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the search call.
 */
public class SearchBookList implements Serializable {
    public int code;
    /**
     * The books found, in the server's order.
     */
    public List<SearchHotBook> data;
}
