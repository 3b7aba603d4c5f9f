package com.teltavik.romance.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * The top bar is hidden once it has slid out.
 */
public final class TopOutAnimationListener implements Animation.AnimationListener {
    public final ReadBookActivity activity;

    public TopOutAnimationListener(ReadBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Hidden only at the end; hiding it earlier would cut the slide-out short before it is
        // seen.
        activity.topappbar.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
