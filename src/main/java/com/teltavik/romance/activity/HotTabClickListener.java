/*
 * Forwards a click on the hot tab to BiaoQianActivity.click; butterknife's debouncing base drops a
 * click that follows another too closely.
 */
package com.teltavik.romance.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class HotTabClickListener extends DebouncingOnClickListener {
    public final BiaoQianActivity activity;

    public HotTabClickListener(BiaoQianActivity biaoQianActivity) {
        this.activity = biaoQianActivity;
    }

    @Override
    public final void doClick(View view) {
        activity.click(view);
    }
}
