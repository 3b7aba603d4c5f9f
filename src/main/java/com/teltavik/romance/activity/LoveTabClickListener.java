package com.teltavik.romance.activity;

import android.view.View;

/**
 * Forwards a love tab tap to BiaoQianActivity.click, which sets the score sort and reloads.
 */
public final class LoveTabClickListener extends c2.b_2 {
    public final BiaoQianActivity activity;

    public LoveTabClickListener(BiaoQianActivity biaoQianActivity) {
        this.activity = biaoQianActivity;
    }

    @Override
    public final void a(View view) {
        activity.click(view);
    }
}
