package com.teltavik.romance.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the ranking call: the books in rank order.
 */
public class HotRankData implements Serializable {
    public int code;
    /**
     * A book's place in this list is its rank.
     */
    public List<HotRankingBook> data;
}
