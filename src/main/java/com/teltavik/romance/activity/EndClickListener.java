package com.teltavik.romance.activity;

import android.view.View;

import c2.b_2;

/**
 * Forwards taps on the end sort to CateBookActivity.click, setting sortKey to "end".
 */
public final class EndClickListener extends b_2 {
    public final CateBookActivity activity;

    public EndClickListener(CateBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(View view) {
        activity.click(view);
    }
}
