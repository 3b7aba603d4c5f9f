package com.teltavik.romance.activity;

import android.view.View;

import c2.b_2;

/**
 * Forwards taps on tag view five to CateBookActivity.click, which reloads the list.
 */
public final class FiveClickListener extends b_2 {
    public final CateBookActivity activity;

    public FiveClickListener(CateBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(View view) {
        activity.click(view);
    }
}
