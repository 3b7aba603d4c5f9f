package com.teltavik.romance.activity;

import android.view.View;

import c2.b_2;

/**
 * Forwards taps on the hot sort to CateBookActivity.click, setting sortKey to "hot".
 */
public final class HotClickListener extends b_2 {
    public final CateBookActivity activity;

    public HotClickListener(CateBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(View view) {
        activity.click(view);
    }
}
