package com.teltavik.romance.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a back button tap to BiaoQianActivity.click, which finishes the activity. It is
 * BiaoQianActivity's BackClickListener; it is named BackClickListener2 (and is package-private, as
 * its file name is not its class name) so it can live beside CateBookActivity's one.
 */
final class BackClickListener2 extends DebouncingOnClickListener {
    public final BiaoQianActivity activity;

    public BackClickListener2(BiaoQianActivity biaoQianActivity) {
        this.activity = biaoQianActivity;
    }

    @Override
    public final void doClick(View view) {
        activity.click(view);
    }
}
