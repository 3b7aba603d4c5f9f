package com.teltavik.romance.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards taps on tag view three to CateBookActivity.click, which reloads the list.
 */
public final class ThreeClickListener extends DebouncingOnClickListener {
    public final CateBookActivity activity;

    public ThreeClickListener(CateBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.click(view);
    }
}
