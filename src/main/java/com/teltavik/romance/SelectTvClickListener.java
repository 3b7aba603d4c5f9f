/*
 * Debounced click handler for the selectTv label, created by MainActivity_ViewBinding, passing
 * each accepted click to MainActivity.clickBottom.
 */
package com.teltavik.romance;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SelectTvClickListener extends DebouncingOnClickListener {
    public final MainActivity activity;

    public SelectTvClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.clickBottom(view);
    }
}
