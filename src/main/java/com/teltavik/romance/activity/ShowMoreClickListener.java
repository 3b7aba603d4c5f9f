package com.teltavik.romance.activity;

import android.view.View;

import c2.b_2;

/**
 * Sends arrow taps to clickBack, which toggles the extra tag row's visibility.
 */
public final class ShowMoreClickListener extends b_2 {
    public final CateBookActivity activity;

    public ShowMoreClickListener(CateBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(View view) {
        activity.clickBack(view);
    }
}
