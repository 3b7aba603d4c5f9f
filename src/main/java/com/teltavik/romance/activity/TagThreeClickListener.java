/*
 * Forwards debounced clicks to CateBookActivity.click. Attached to tag view three, a click calls
 * selectTag(3) and reloads the first page.
 */
package com.teltavik.romance.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class TagThreeClickListener extends DebouncingOnClickListener {
    public final CateBookActivity activity;

    public TagThreeClickListener(CateBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.click(view);
    }
}
