package com.teltavik.romance.activity;

import android.view.View;

/**
 * Forwards a new tab tap to BiaoQianActivity.click, which sets the new sort and reloads.
 */
public final class NewTabClickListener extends c2.b_2 {
    public final BiaoQianActivity activity;

    public NewTabClickListener(BiaoQianActivity biaoQianActivity) {
        this.activity = biaoQianActivity;
    }

    @Override
    public final void a(View view) {
        activity.click(view);
    }
}
