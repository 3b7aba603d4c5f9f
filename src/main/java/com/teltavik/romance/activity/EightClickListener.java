package com.teltavik.romance.activity;

import android.view.View;

import c2.b_2;

/**
 * Forwards taps on tag view eight to CateBookActivity.click, which reloads the list.
 */
public final class EightClickListener extends b_2 {
    public final CateBookActivity activity;

    public EightClickListener(CateBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(View view) {
        activity.click(view);
    }
}
