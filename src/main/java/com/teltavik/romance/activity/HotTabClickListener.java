package com.teltavik.romance.activity;

import android.view.View;

/**
 * Forwards a hot tab tap to BiaoQianActivity.click, which sets the hot sort and reloads.
 */
public final class HotTabClickListener extends c2.b_2 {
    public final BiaoQianActivity activity;

    public HotTabClickListener(BiaoQianActivity biaoQianActivity) {
        this.activity = biaoQianActivity;
    }

    @Override
    public final void a(View view) {
        activity.click(view);
    }
}
