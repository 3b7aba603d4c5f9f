/*
 * Debounced click handler for the edit bar's delete label, created by MainActivity_ViewBinding,
 * passing accepted clicks to MainActivity.clickBottom.
 */
package com.teltavik.romance;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DeleteClickListener extends DebouncingOnClickListener {
    public final MainActivity activity;

    public DeleteClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.clickBottom(view);
    }
}
