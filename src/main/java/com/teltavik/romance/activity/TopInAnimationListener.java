package com.teltavik.romance.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * The top bar is shown as soon as it starts sliding in.
 */
public final class TopInAnimationListener implements Animation.AnimationListener {
    public final ReadBookActivity activity;

    public TopInAnimationListener(ReadBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Shown at the start rather than the end, so the bar is seen sliding in instead of
        // appearing afterwards.
        activity.topappbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
