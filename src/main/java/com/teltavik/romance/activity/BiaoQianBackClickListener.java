package com.teltavik.romance.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a back button tap to BiaoQianActivity.click, which finishes the activity.
 */
public final class BiaoQianBackClickListener extends DebouncingOnClickListener {
    public final BiaoQianActivity activity;

    public BiaoQianBackClickListener(BiaoQianActivity biaoQianActivity) {
        this.activity = biaoQianActivity;
    }

    @Override
    public final void doClick(View view) {
        // Being debounced, a rapid second back tap is dropped and does not reach click again.
        activity.click(view);
    }
}
