package com.teltavik.romance;

import android.view.View;

/**
 * Passes language item clicks on to MainActivity.click.
 */
public final class LanguageClickListener extends c2.b_2 {
    public final MainActivity activity;

    public LanguageClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(View view) {
        activity.click(view);
    }
}
