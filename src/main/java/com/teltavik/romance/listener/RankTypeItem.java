package com.teltavik.romance.listener;

/**
 * One rank type in the left list of the ranking page.
 */
public final class RankTypeItem {
    public final String id;
    public final String name;
    /**
     * Mutable so a tap can move the mark; after an action-0 tap exactly one item holds true.
     */
    public boolean selected;

    public RankTypeItem(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
