/*
 * Forwards debounced clicks to CateBookActivity.click. Attached to the hot view, a click sets
 * sortKey to "hot" and reloads the first page.
 */
package com.teltavik.romance.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class HotSortClickListener extends DebouncingOnClickListener {
    public final CateBookActivity activity;

    public HotSortClickListener(CateBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.click(view);
    }
}
