package com.teltavik.romance.listener;

import com.teltavik.romance.model.HotRankingBook;

/**
 * A tap on a book of the ranking page's list.
 */
public interface RankTypeView {
    /**
     * Called with the tapped book alone; no rank type comes with it.
     */
    void onBookClick(HotRankingBook book);
}
