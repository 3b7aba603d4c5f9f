package com.teltavik.romance;

import android.view.View;

/**
 * Passes delete clicks on to MainActivity.clickBottom.
 */
public final class DeleteClickListener extends c2.b_2 {
    public final MainActivity activity;

    public DeleteClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(View view) {
        activity.clickBottom(view);
    }
}
