package com.teltavik.romance;

import android.view.View;

/**
 * Passes day and night clicks on to MainActivity.click.
 */
public final class DayNightClickListener extends c2.b_2 {
    public final MainActivity activity;

    public DayNightClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(View view) {
        activity.click(view);
    }
}
