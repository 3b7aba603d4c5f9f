package com.teltavik.romance;

import android.view.View;

/**
 * Passes gender item clicks on to MainActivity.click.
 */
public final class SexClickListener extends c2.b_2 {
    public final MainActivity activity;

    public SexClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(View view) {
        activity.click(view);
    }
}
