/*
 * Forwards debounced clicks to CateBookActivity.click. Attached to tag view two, a click calls
 * selectTag(2) and reloads the first page.
 */
package com.teltavik.romance.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class TagTwoClickListener extends DebouncingOnClickListener {
    public final CateBookActivity activity;

    public TagTwoClickListener(CateBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.click(view);
    }
}
