package com.teltavik.romance.activity;

import android.view.animation.Animation;

/**
 * When the bottom menu starts sliding in, the system bars switch to their menu look.
 */
public final class BottomInAnimationListener implements Animation.AnimationListener {
    public final ReadBookActivity activity;

    public BottomInAnimationListener(ReadBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The style is applied at the start, not the end, so the bars already match while the menu
        // slides in.
        activity.applyStatusBarStyle();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
