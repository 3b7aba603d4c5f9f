package com.teltavik.romance;

import android.view.View;

/**
 * Passes feedback clicks on to MainActivity.click.
 */
public final class FeedbackClickListener extends c2.b_2 {
    public final MainActivity activity;

    public FeedbackClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(View view) {
        activity.click(view);
    }
}
