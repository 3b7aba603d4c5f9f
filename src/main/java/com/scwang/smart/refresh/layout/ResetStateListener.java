/*
 * Animator end listener that clears the layout's reboundAnimator. It then returns a spinner
 * resting at 0 to None, unless the state is already None, opening or dragging; otherwise it brings
 * mViceState in line with mState.
 */
package com.scwang.smart.refresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public final class ResetStateListener extends AnimatorListenerAdapter {
    public final SmartRefreshLayout refreshLayout;

    public ResetStateListener(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    public void onAnimationEnd(Animator animation) {
        // An end with duration 0, such as a cancel preceded by setDuration(0), is ignored; a null
        // animation passes.
        if (animation == null || animation.getDuration() != 0) {
            this.refreshLayout.reboundAnimator = null;
            if (this.refreshLayout.mSpinner == 0 && this.refreshLayout.mState != RefreshState.None && !this.refreshLayout.mState.isOpening && !this.refreshLayout.mState.isDragging) {
                this.refreshLayout.notifyStateChanged(RefreshState.None);
            } else if (this.refreshLayout.mState != this.refreshLayout.mViceState) {
                this.refreshLayout.setViceState(this.refreshLayout.mState);
            }

        }
    }
}
