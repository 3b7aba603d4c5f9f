package com.teltavik.romance.model;

import java.util.List;

/**
 * Reply of the shelf update check (updateCurrent).
 */
public class BookChangeList {
    /**
     * Status of the reply; the facts themselves are in data.
     */
    public int code;
    public List<BookChange> data;
}
