package com.teltavik.romance.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the older store page call: the banner and the male (m) and female (f) hot books.
 */
public class ShopItemRoot implements Serializable {
    public int code;
    /**
     * The banner and the hot books of each reader group, m male and f female.
     */
    public Data data;

    public static class Data implements Serializable {
        public List<ShopBanner> banner;
        public List<ShopBook> m;
        public List<ShopBook> f;
    }
}
