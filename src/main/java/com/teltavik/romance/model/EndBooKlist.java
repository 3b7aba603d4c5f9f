package com.teltavik.romance.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the end-of-book call: more books to read.
 */
public class EndBooKlist implements Serializable {
    public int code;
    /**
     * Books offered after the last chapter, as ShopBook rows.
     */
    public List<ShopBook> data;
}
