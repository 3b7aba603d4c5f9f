package com.teltavik.romance.activity;

/**
 * What the page view (ContentPage) tells the reader screen about touches on the page.
 */
public interface ReadBookPageListener {
    /** A touch starts; false keeps it from turning the page (e.g. it only closes a menu). */
    boolean onTouch();

    /** A tap in the middle of the page. */
    void center();

    /** The page's text selection changed. */
    void onPageChanged();
}
