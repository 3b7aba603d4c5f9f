package com.teltavik.romance.listener;

import com.teltavik.romance.model.ShopBook;

/**
 * A tap on a store book; right tells which of two lists it came from.
 */
public interface ShopListener {
    void onBookClick(ShopBook book, boolean right);

    /**
     * Only forwards with the same arguments, so implementers need override onBookClick alone.
     */
    default void openBook(ShopBook book, boolean right) {
        onBookClick(book, right);
    }
}
