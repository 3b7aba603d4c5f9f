/*
 * Forwards debounced clicks to CateBookActivity.click. Attached to the new view, a click sets
 * sortKey to "new" and reloads the first page.
 */
package com.teltavik.romance.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class NewSortClickListener extends DebouncingOnClickListener {
    public final CateBookActivity activity;

    public NewSortClickListener(CateBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.click(view);
    }
}
