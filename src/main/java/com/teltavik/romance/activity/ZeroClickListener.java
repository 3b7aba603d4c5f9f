package com.teltavik.romance.activity;

import android.view.View;

import c2.b_2;

/**
 * Forwards taps on the "all" tag to click, which clears the tag filter.
 */
public final class ZeroClickListener extends b_2 {
    public final CateBookActivity activity;

    public ZeroClickListener(CateBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(View view) {
        activity.click(view);
    }
}
