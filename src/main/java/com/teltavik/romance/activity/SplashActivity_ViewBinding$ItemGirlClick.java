package com.teltavik.romance.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards an item_girl click to guideClick, which dispatches on the view id.
 */
public final class SplashActivity_ViewBinding$ItemGirlClick extends DebouncingOnClickListener {

    public final SplashActivity activity;

    public SplashActivity_ViewBinding$ItemGirlClick(SplashActivity target) {
        this.activity = target;
    }

    @Override
    public final void doClick(View view) {
        activity.guideClick(view);
    }
}
