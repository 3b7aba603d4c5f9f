/*
 * Forwards debounced clicks to CateBookActivity.click. Attached to tag view five, a click calls
 * selectTag(5) and reloads the first page.
 */
package com.teltavik.romance.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class TagFiveClickListener extends DebouncingOnClickListener {
    public final CateBookActivity activity;

    public TagFiveClickListener(CateBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.click(view);
    }
}
