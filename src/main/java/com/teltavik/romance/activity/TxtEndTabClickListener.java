package com.teltavik.romance.activity;

import android.view.View;

/**
 * Forwards an end tab tap to BiaoQianActivity.click, which sets the end sort and reloads.
 */
public final class TxtEndTabClickListener extends c2.b_2 {
    public final BiaoQianActivity activity;

    public TxtEndTabClickListener(BiaoQianActivity biaoQianActivity) {
        this.activity = biaoQianActivity;
    }

    @Override
    public final void a(View view) {
        activity.click(view);
    }
}
