package com.teltavik.romance.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the hot-keywords call.
 */
public class SearchHotList implements Serializable {
    public int code;
    /**
     * Hot search keywords, in the server's order.
     */
    public List<String> data;
}
