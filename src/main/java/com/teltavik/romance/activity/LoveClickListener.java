package com.teltavik.romance.activity;

import android.view.View;

import c2.b_2;

/**
 * Forwards taps on the love sort to click, where it sets sortKey to "score".
 */
public final class LoveClickListener extends b_2 {
    public final CateBookActivity activity;

    public LoveClickListener(CateBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(View view) {
        activity.click(view);
    }
}
