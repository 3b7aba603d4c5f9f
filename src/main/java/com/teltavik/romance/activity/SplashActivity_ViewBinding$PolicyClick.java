package com.teltavik.romance.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a tvpolicy click to guideClick, which dispatches on the view id.
 */
public final class SplashActivity_ViewBinding$PolicyClick extends DebouncingOnClickListener {

    public final SplashActivity activity;

    public SplashActivity_ViewBinding$PolicyClick(SplashActivity target) {
        this.activity = target;
    }

    @Override
    public final void doClick(View view) {
        activity.guideClick(view);
    }
}
