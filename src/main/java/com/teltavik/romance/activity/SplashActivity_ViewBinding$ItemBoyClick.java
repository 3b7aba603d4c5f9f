package com.teltavik.romance.activity;

import android.view.View;

import bindings.DebouncedClickListener;

/**
 * Forwards an item_boy click to guideClick, which dispatches on the view id.
 */
public final class SplashActivity_ViewBinding$ItemBoyClick extends DebouncedClickListener {

    public final SplashActivity activity;

    public SplashActivity_ViewBinding$ItemBoyClick(SplashActivity target) {
        this.activity = target;
    }

    @Override
    public final void doClick(View view) {
        activity.guideClick(view);
    }
}
