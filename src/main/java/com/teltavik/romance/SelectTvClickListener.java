package com.teltavik.romance;

import android.view.View;

/**
 * Passes select-all clicks on to MainActivity.clickBottom.
 */
public final class SelectTvClickListener extends c2.b_2 {
    public final MainActivity activity;

    public SelectTvClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(View view) {
        activity.clickBottom(view);
    }
}
