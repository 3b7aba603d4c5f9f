/*
 * Forwards debounced clicks to CateBookActivity.clickBack. Attached to the expand arrow, a click
 * shows or hides the extra tag row.
 */
package com.teltavik.romance.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ShowMoreClickListener extends DebouncingOnClickListener {
    public final CateBookActivity activity;

    public ShowMoreClickListener(CateBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.clickBack(view);
    }
}
