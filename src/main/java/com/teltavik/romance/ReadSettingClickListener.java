package com.teltavik.romance;

import android.view.View;

/**
 * Passes reading setting clicks on to MainActivity.click.
 */
public final class ReadSettingClickListener extends c2.b_2 {
    public final MainActivity activity;

    public ReadSettingClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(View view) {
        activity.click(view);
    }
}
