/*
 * Forwards debounced clicks to CateBookActivity.clickBack. The binding attaches it to the back
 * view, so a click finishes the activity.
 */
package com.teltavik.romance.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BackClickListener extends DebouncingOnClickListener {
    public final CateBookActivity activity;

    public BackClickListener(CateBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.clickBack(view);
    }
}
