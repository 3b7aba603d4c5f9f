package com.teltavik.romance.listener;

import com.teltavik.romance.model.SearchHotBook;

/**
 * A tapped search result.
 */
public interface SearchHotListener {
    /**
     * Called once per tap with the book of the tapped row.
     */
    void openBook(SearchHotBook book);
}
