package com.teltavik.romance.listener;

import com.teltavik.romance.model.CateBook;

/**
 * A tap on a book row of a category or tag list.
 */
public interface BookClickCallback {
    /**
     * Called once per tap with the book of the tapped row.
     */
    void onBookClick(CateBook book);
}
