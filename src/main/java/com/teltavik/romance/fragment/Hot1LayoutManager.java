package com.teltavik.romance.fragment;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

// Keeps the list from scrolling on its own inside the page.
public final class Hot1LayoutManager extends LinearLayoutManager {
    /**
     * Vertical scrolling is turned off so the page around the list handles the scroll.
     */
    public Hot1LayoutManager(Context context) {
        super(context);
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }
}
