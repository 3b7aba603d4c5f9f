package com.teltavik.romance.activity;

import android.view.View;

import c2.b_2;

/**
 * Forwards taps on tag view six to CateBookActivity.click, which reloads the list.
 */
public final class SixClickListener extends b_2 {
    public final CateBookActivity activity;

    public SixClickListener(CateBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(View view) {
        activity.click(view);
    }
}
