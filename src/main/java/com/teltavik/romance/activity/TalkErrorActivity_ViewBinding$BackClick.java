package com.teltavik.romance.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a back click to onClick, which finishes the activity.
 */
public final class TalkErrorActivity_ViewBinding$BackClick extends DebouncingOnClickListener {

    public final TalkErrorActivity activity;

    public TalkErrorActivity_ViewBinding$BackClick(TalkErrorActivity target) {
        this.activity = target;
    }

    @Override
    public final void doClick(View view) {
        activity.onClick(view);
    }
}
