/*
 * Forwards debounced clicks to CateBookActivity.click. Attached to tag view eight, a click calls
 * selectTag(8) and reloads the first page.
 */
package com.teltavik.romance.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class TagEightClickListener extends DebouncingOnClickListener {
    public final CateBookActivity activity;

    public TagEightClickListener(CateBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.click(view);
    }
}
