package com.teltavik.romance.activity;

import android.view.View;

/**
 * Forwards a chooseLayout tap to BiaoQianActivity.click, which branches on the view's id.
 */
public final class ChooseLayoutClickListener extends c2.b_2 {
    public final BiaoQianActivity activity;

    public ChooseLayoutClickListener(BiaoQianActivity biaoQianActivity) {
        this.activity = biaoQianActivity;
    }

    @Override
    public final void a(View view) {
        activity.click(view);
    }
}
