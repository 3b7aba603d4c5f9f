package com.teltavik.romance.activity;

import android.view.View;

/**
 * Forwards a back button tap to BiaoQianActivity.click, which finishes the activity.
 */
public final class BackClickListener extends c2.b_2 {
    public final BiaoQianActivity activity;

    public BackClickListener(BiaoQianActivity biaoQianActivity) {
        this.activity = biaoQianActivity;
    }

    @Override
    public final void a(View view) {
        activity.click(view);
    }
}
