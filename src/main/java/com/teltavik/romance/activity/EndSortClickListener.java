/*
 * Forwards debounced clicks to CateBookActivity.click. Attached to the end view, a click sets
 * sortKey to "end" and reloads the first page.
 */
package com.teltavik.romance.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class EndSortClickListener extends DebouncingOnClickListener {
    public final CateBookActivity activity;

    public EndSortClickListener(CateBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.click(view);
    }
}
