/*
 * Debounced click handler for the itemReadSetting sidebar row, created by
 * MainActivity_ViewBinding, passing accepted clicks to MainActivity.click.
 */
package com.teltavik.romance;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ReadSettingClickListener extends DebouncingOnClickListener {
    public final MainActivity activity;

    public ReadSettingClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.click(view);
    }
}
