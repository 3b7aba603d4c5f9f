package com.teltavik.romance;

import android.view.View;

/**
 * Passes share clicks on to MainActivity.click.
 */
public final class ShareClickListener extends c2.b_2 {
    public final MainActivity activity;

    public ShareClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(View view) {
        activity.click(view);
    }
}
