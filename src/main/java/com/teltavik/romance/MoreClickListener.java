package com.teltavik.romance;

import android.view.View;

/**
 * Passes more clicks on to MainActivity.click, which opens the drawer.
 */
public final class MoreClickListener extends c2.b_2 {
    public final MainActivity activity;

    public MoreClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(View view) {
        activity.click(view);
    }
}
