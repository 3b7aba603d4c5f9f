package com.teltavik.romance.activity;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A four-column grid that does not scroll by itself, so the page around it scrolls.
 */
public final class NonScrollingGridLayoutManager extends GridLayoutManager {
    public NonScrollingGridLayoutManager(Context context) {
        // The span count is fixed at four, and no constructor takes another.
        super(context, 4);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
