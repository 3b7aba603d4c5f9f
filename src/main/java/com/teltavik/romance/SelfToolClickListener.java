package com.teltavik.romance;

import android.view.View;

/**
 * Passes tool button clicks on to MainActivity.click.
 */
public final class SelfToolClickListener extends c2.b_2 {
    public final MainActivity activity;

    public SelfToolClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(View view) {
        activity.click(view);
    }
}
