package com.teltavik.romance.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a tvPostTalkUs click to onClick, which runs submit validation.
 */
public final class TalkErrorActivity_ViewBinding$PostClick extends DebouncingOnClickListener {

    public final TalkErrorActivity activity;

    public TalkErrorActivity_ViewBinding$PostClick(TalkErrorActivity target) {
        this.activity = target;
    }

    @Override
    public final void doClick(View view) {
        activity.onClick(view);
    }
}
