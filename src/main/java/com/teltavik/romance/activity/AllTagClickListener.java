/*
 * Forwards debounced clicks to CateBookActivity.click. The binding attaches it to the all-tag
 * view, so a click clears the tag filter and reloads books from offset zero.
 */
package com.teltavik.romance.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AllTagClickListener extends DebouncingOnClickListener {
    public final CateBookActivity activity;

    public AllTagClickListener(CateBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.click(view);
    }
}
