/*
 * Debounced click handler for R.id.cancel, created by MainActivity_ViewBinding, passing each
 * accepted click to MainActivity.clickBottom.
 */
package com.teltavik.romance;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CancelClickListener extends DebouncingOnClickListener {
    public final MainActivity activity;

    public CancelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.clickBottom(view);
    }
}
