package com.teltavik.romance.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the hot categories call.
 */
public class HotCateList implements Serializable {
    public int code;
    /**
     * Hot categories, in the order the server sends them.
     */
    public List<HotCateItem> data;
}
