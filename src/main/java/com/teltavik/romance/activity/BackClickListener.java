package com.teltavik.romance.activity;

import android.view.View;

import c2.b_2;

/**
 * Sends back-button taps to clickBack, which finishes the activity for the back id.
 */
public final class BackClickListener extends b_2 {
    public final CateBookActivity activity;

    public BackClickListener(CateBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(View view) {
        activity.clickBack(view);
    }
}
