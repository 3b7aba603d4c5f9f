package com.teltavik.romance.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * Once the bottom menu has slid out, the menu and its panels are hidden, the style entry is
 * shown again for next time, and the system bars return to their reading look.
 */
public final class BottomOutAnimationListener implements Animation.AnimationListener {
    public final ReadBookActivity activity;

    public BottomOutAnimationListener(ReadBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // This runs at the end so the menu stays visible while sliding. Resetting stylePopup and
        // styleView means the next open begins from the style entry.
        activity.bottomPopup.setVisibility(View.GONE);
        activity.bottomPopup.stylePopup.setVisibility(View.GONE);
        activity.bottomPopup.styleView.setVisibility(View.VISIBLE);
        activity.styleLayout.setVisibility(View.GONE);
        activity.applyStatusBarStyle();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
