package com.teltavik.romance;

import android.view.View;

/**
 * Passes cancel clicks on to MainActivity.clickBottom.
 */
public final class CancelClickListener extends c2.b_2 {
    public final MainActivity activity;

    public CancelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(View view) {
        activity.clickBottom(view);
    }
}
