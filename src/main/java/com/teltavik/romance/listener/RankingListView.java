package com.teltavik.romance.listener;

/**
 * A tap on a rank type in the left list.
 */
public interface RankingListView {
    /**
     * Called after the list has redrawn with rankItem as the only selected item.
     */
    void onRankSelected(RankTypeItem rankItem);
}
