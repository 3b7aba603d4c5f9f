package com.teltavik.romance.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a startApp click to guideClick, which opens the main screen.
 */
public final class SplashActivity_ViewBinding$StartAppClick extends DebouncingOnClickListener {

    public final SplashActivity activity;

    public SplashActivity_ViewBinding$StartAppClick(SplashActivity target) {
        this.activity = target;
    }

    @Override
    public final void doClick(View view) {
        activity.guideClick(view);
    }
}
