/*
 * Forwards debounced clicks to CateBookActivity.click. Attached to the love view, a click sets
 * sortKey to "score" and reloads the first page.
 */
package com.teltavik.romance.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class LoveSortClickListener extends DebouncingOnClickListener {
    public final CateBookActivity activity;

    public LoveSortClickListener(CateBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.click(view);
    }
}
