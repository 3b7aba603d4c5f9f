/*
 * Update listener that moves the layout's spinner to each Integer value the animator produces,
 * through mKernel.moveSpinner with false; other value types fail the cast.
 */
package com.scwang.smart.refresh.layout;

import android.animation.ValueAnimator;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ScrollUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SmartRefreshLayout refreshLayout;

    public ScrollUpdateListener(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    public void onAnimationUpdate(ValueAnimator animation) {
        this.refreshLayout.mKernel.moveSpinner((Integer) animation.getAnimatedValue(), false);
    }
}
