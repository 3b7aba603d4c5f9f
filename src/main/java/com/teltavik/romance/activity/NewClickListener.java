package com.teltavik.romance.activity;

import android.view.View;

import c2.b_2;

/**
 * Forwards taps on the new sort to CateBookActivity.click, setting sortKey to "new".
 */
public final class NewClickListener extends b_2 {
    public final CateBookActivity activity;

    public NewClickListener(CateBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(View view) {
        activity.click(view);
    }
}
