/*
 * Settles the refresh layout's header after a refresh ends, in two passes posted through the
 * layout's handler. The first pass announces RefreshFinish and reposts itself after delay, or
 * winds down an idle layout or a pull-down still dragging or released. Unlike the footer runnable,
 * it does not return after reposting, so a TRUE finishFlag takes effect at once. The second pass
 * takes onFinish's result, ends any drag or nested scroll with synthetic touch events, and returns
 * the spinner to 0, animated or directly.
 */
package com.scwang.smart.refresh.layout;

import android.animation.ValueAnimator;
import android.view.MotionEvent;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import android.view.animation.Interpolator;

/**
 * finishFlag has three states. TRUE calls setNoMoreData(true) after the first pass, FALSE calls
 * setNoMoreData(false) only when the finish is scheduled, and null calls neither.
 */
public final class HeaderSettleRunnable implements Runnable {
    public final Boolean finishFlag;
    /**
     * Passed to the header's onFinish in the second pass.
     */
    public final boolean reboundFlag;
    public final int delay;
    /**
     * 0 before the repost, 1 for the second pass.
     */
    public int attempts;
    public final SmartRefreshLayout refreshLayout;

    public HeaderSettleRunnable(SmartRefreshLayout refreshLayout, int delay, Boolean finishFlag, boolean reboundFlag) {
        this.refreshLayout = refreshLayout;
        this.delay = delay;
        this.finishFlag = finishFlag;
        this.reboundFlag = reboundFlag;
        this.attempts = 0;
    }

    @Override
    public void run() {
        // The first pass marks the refresh as finished and reschedules itself; the second settles the spinner.
        if (this.attempts == 0) {
            // When the state is already None, only mViceState is reset and no second pass is scheduled.
            if (this.refreshLayout.mState == RefreshState.None && this.refreshLayout.mViceState == RefreshState.Refreshing) {
                this.refreshLayout.mViceState = RefreshState.None;
            } else {
                if (this.refreshLayout.reboundAnimator != null && this.refreshLayout.mState.isHeader && (this.refreshLayout.mState.isDragging || this.refreshLayout.mState == RefreshState.RefreshReleased)) {
                    // Duration 0 before cancel makes end listeners that test getDuration(), as
                    // ResetStateListener does, skip this cancel; the state is None when
                    // animSpinner(0) returns no animator, PullDownCanceled otherwise.
                    this.refreshLayout.reboundAnimator.setDuration(0);
                    this.refreshLayout.reboundAnimator.cancel();
                    this.refreshLayout.reboundAnimator = null;
                    if (this.refreshLayout.mKernel.animSpinner(0) == null) {
                        this.refreshLayout.notifyStateChanged(RefreshState.None);
                    } else {
                        this.refreshLayout.notifyStateChanged(RefreshState.PullDownCanceled);
                    }
                } else if (this.refreshLayout.mState == RefreshState.Refreshing && this.refreshLayout.mRefreshHeader != null && this.refreshLayout.mRefreshContent != null) {
                    this.attempts += 1;
                    // The repost comes before RefreshFinish is announced; with finishFlag FALSE,
                    // no-more-data is cleared only on this path.
                    this.refreshLayout.mHandler.postDelayed(this, (long) this.delay);
                    this.refreshLayout.notifyStateChanged(RefreshState.RefreshFinish);
                    if (this.finishFlag == Boolean.FALSE) {
                        this.refreshLayout.setNoMoreData(false);
                    }
                }
            }

            if (this.finishFlag == Boolean.TRUE) {
                this.refreshLayout.setNoMoreData(true);
            }
        } else {
            int l = this.refreshLayout.mRefreshHeader.onFinish(this.refreshLayout, this.reboundFlag);
            // Integer.MAX_VALUE from onFinish stops the runnable: no event is sent and the spinner
            // stays where it is.
            if (l < 2147483647) {
                if (this.refreshLayout.mIsBeingDragged || this.refreshLayout.mNestedInProgress) {
                    long time = System.currentTimeMillis();
                    if (this.refreshLayout.mIsBeingDragged) {
                        this.refreshLayout.mTouchY = this.refreshLayout.mLastTouchY;
                        this.refreshLayout.mTouchSpinner = 0;
                        this.refreshLayout.mIsBeingDragged = false;
                        // Actions 0 and 2 are ACTION_DOWN and ACTION_MOVE, both shifted by the
                        // whole mSpinner. Example: mLastTouchY 400, mSpinner 150 and mTouchSlop 8
                        // put ACTION_DOWN at 534 and ACTION_MOVE at 550.
                        SuperDispatch.dispatchTouchEvent(this.refreshLayout, MotionEvent.obtain(time, time, 0, this.refreshLayout.mLastTouchX, this.refreshLayout.mLastTouchY + this.refreshLayout.mSpinner - (this.refreshLayout.mTouchSlop * 2), 0));
                        SuperDispatch.dispatchTouchEvent(this.refreshLayout, MotionEvent.obtain(time, time, 2, this.refreshLayout.mLastTouchX, this.refreshLayout.mLastTouchY + this.refreshLayout.mSpinner, 0));
                    }

                    if (this.refreshLayout.mNestedInProgress) {
                        this.refreshLayout.mTotalUnconsumed = 0;
                        // Synthetic ACTION_UP at (mLastTouchX, mLastTouchY).
                        SuperDispatch.dispatchTouchEvent(this.refreshLayout, MotionEvent.obtain(time, time, 1, this.refreshLayout.mLastTouchX, this.refreshLayout.mLastTouchY, 0));
                        this.refreshLayout.mNestedInProgress = false;
                        this.refreshLayout.mTouchSpinner = 0;
                    }
                }

                int dest = this.refreshLayout.mSpinner;
                int duration = this.refreshLayout.mReboundDuration;
                Interpolator interpolator = this.refreshLayout.mReboundInterpolator;
                if (dest > 0) {
                    ValueAnimator.AnimatorUpdateListener listener = null;
                    // The value l from onFinish goes to animSpinner with the rebound interpolator
                    // and duration; the content-scroll listener is added only when both it and the
                    // animator exist.
                    ValueAnimator animator = this.refreshLayout.animSpinner(0, l, interpolator, duration);
                    if (this.refreshLayout.mEnableScrollContentWhenRefreshed) {
                        listener = this.refreshLayout.mRefreshContent.scrollContentWhenFinished(this.refreshLayout.mSpinner);
                    }

                    if (animator != null && listener != null) {
                        animator.addUpdateListener(listener);
                    }
                } else if (dest < 0) {
                    // A negative spinner animates back to 0 the same way, but with no content
                    // scroll.
                    this.refreshLayout.animSpinner(0, l, interpolator, duration);
                } else {
                    // With mSpinner at 0 there is nothing to animate, so the offset and state are set
                    // directly.
                    this.refreshLayout.mKernel.moveSpinner(0, false);
                    this.refreshLayout.mKernel.setState(RefreshState.None);
                }
            }

        }
    }
}
