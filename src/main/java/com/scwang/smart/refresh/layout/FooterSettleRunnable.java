/*
 * Settles the refresh layout's footer after a load ends, in two passes posted through the layout's
 * handler. The first pass announces LoadFinish and reposts itself after delay, but only when the
 * state is Loading with footer and content present. An idle layout with a Loading vice state, or a
 * pull-up still dragging or released, is wound down at once instead. The second pass asks the
 * footer for its finish delay, ends any drag or nested scroll, and posts DelayedSettleTask to move
 * the spinner. Only attempts is kept between passes; all other state lives on the shared
 * SmartRefreshLayout.
 */
package com.scwang.smart.refresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.MotionEvent;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * Unlike the header runnable, the first pass returns after rescheduling. When finishOnEnd is set,
 * setNoMoreData(true) then runs from SettleEndListener.
 */
public final class FooterSettleRunnable implements Runnable {
    public final boolean finishOnEnd;
    public final boolean includeFooter;
    public final int delay;
    /**
     * 0 for the first pass, 1 once the runnable has reposted itself; run branches on it.
     */
    public int attempts;
    public final SmartRefreshLayout refreshLayout;

    public FooterSettleRunnable(SmartRefreshLayout refreshLayout, int delay, boolean finishOnEnd) {
        this.refreshLayout = refreshLayout;
        this.delay = delay;
        this.finishOnEnd = finishOnEnd;
        // Always true, so the second pass always passes true to onFinish.
        this.includeFooter = true;
        this.attempts = 0;
    }

    @Override
    public void run() {
        // The first pass marks loading as finished and reschedules itself; the second settles the spinner.
        if (this.attempts == 0) {
            // The layout already went idle: only the vice state is cleared, nothing is reposted,
            // and setNoMoreData(true) still follows when finishOnEnd is set.
            if (this.refreshLayout.mState == RefreshState.None && this.refreshLayout.mViceState == RefreshState.Loading) {
                this.refreshLayout.mViceState = RefreshState.None;
            } else {
                if (this.refreshLayout.reboundAnimator != null && (this.refreshLayout.mState.isDragging || this.refreshLayout.mState == RefreshState.LoadReleased) && this.refreshLayout.mState.isFooter) {
                    // Setting duration 0 before cancel makes end listeners that test getDuration()
                    // != 0, as ResetStateListener does, skip their work for this cancel.
                    this.refreshLayout.reboundAnimator.setDuration(0);
                    this.refreshLayout.reboundAnimator.cancel();
                    this.refreshLayout.reboundAnimator = null;
                    // The state becomes None when animSpinner(0) returns no animator, and
                    // PullUpCanceled otherwise.
                    if (this.refreshLayout.mKernel.animSpinner(0) == null) {
                        this.refreshLayout.notifyStateChanged(RefreshState.None);
                    } else {
                        this.refreshLayout.notifyStateChanged(RefreshState.PullUpCanceled);
                    }
                } else if (this.refreshLayout.mState == RefreshState.Loading && this.refreshLayout.mRefreshFooter != null && this.refreshLayout.mRefreshContent != null) {
                    this.attempts += 1;
                    this.refreshLayout.mHandler.postDelayed(this, (long) this.delay);
                    // The repost comes before LoadFinish is announced, and the return skips the
                    // setNoMoreData call below until the settle ends.
                    this.refreshLayout.notifyStateChanged(RefreshState.LoadFinish);
                    return;
                }
            }

            if (this.finishOnEnd) {
                this.refreshLayout.setNoMoreData(true);
            }
        } else {
            // onFinish returns how long to wait before settling. Integer.MAX_VALUE stops here: no
            // settle is posted, and SettleEndListener's unlock and setNoMoreData do not run for
            // this runnable.
            int finishDelay = this.refreshLayout.mRefreshFooter.onFinish(this.refreshLayout, this.includeFooter);
            if (finishDelay < 2147483647) {
                // When m is false, dest equals mSpinner.
                boolean m = this.finishOnEnd && this.refreshLayout.mEnableFooterFollowWhenNoMoreData && this.refreshLayout.mSpinner < 0 && this.refreshLayout.mRefreshContent.canLoadMore();
                // With mSpinner = -120 and mFooterHeight = 80, max gives -80, so dest = -40. With mSpinner =
                // -50, dest = 0.
                int dest = this.refreshLayout.mSpinner - (m ? Math.max(this.refreshLayout.mSpinner, -this.refreshLayout.mFooterHeight) : 0);
                if (this.refreshLayout.mIsBeingDragged || this.refreshLayout.mNestedInProgress) {
                    // A drag or nested scroll still in progress is ended with synthetic touch
                    // events sent straight to the layout, all with one timestamp.
                    long time = System.currentTimeMillis();
                    if (this.refreshLayout.mIsBeingDragged) {
                        this.refreshLayout.mTouchY = this.refreshLayout.mLastTouchY;
                        // mTouchSpinner receives the part of mSpinner that is kept. For mSpinner = -120 and
                        // mFooterHeight = 80, that is -80.
                        this.refreshLayout.mTouchSpinner = this.refreshLayout.mSpinner - dest;
                        this.refreshLayout.mIsBeingDragged = false;
                        // The synthetic events are offset by dest only when
                        // mEnableFooterTranslationContent is set.
                        int minusY = this.refreshLayout.mEnableFooterTranslationContent ? dest : 0;
                        // Synthetic ACTION_DOWN placed mTouchSlop*2 beyond the following ACTION_MOVE.
                        SuperDispatch.dispatchTouchEvent(this.refreshLayout, MotionEvent.obtain(time, time, 0, this.refreshLayout.mLastTouchX, this.refreshLayout.mLastTouchY + (float) minusY + (this.refreshLayout.mTouchSlop * 2), 0));
                        // Action 2 is ACTION_MOVE at the last finger position shifted by minusY;
                        // the ACTION_DOWN before it restarts the gesture from there.
                        SuperDispatch.dispatchTouchEvent(this.refreshLayout, MotionEvent.obtain(time, time, 2, this.refreshLayout.mLastTouchX, this.refreshLayout.mLastTouchY + (float) minusY, 0));
                    }

                    if (this.refreshLayout.mNestedInProgress) {
                        this.refreshLayout.mTotalUnconsumed = 0;
                        SuperDispatch.dispatchTouchEvent(this.refreshLayout, MotionEvent.obtain(time, time, 1, this.refreshLayout.mLastTouchX, this.refreshLayout.mLastTouchY, 0));
                        this.refreshLayout.mNestedInProgress = false;
                        this.refreshLayout.mTouchSpinner = 0;
                    }
                }

                DelayedSettleTask delayedSettleTask = new DelayedSettleTask(this, dest);
                // Waits finishDelay ms only while mSpinner is negative. Otherwise it posts with no delay.
                this.refreshLayout.mHandler.postDelayed(delayedSettleTask, this.refreshLayout.mSpinner < 0 ? (long) finishDelay : 0L);
            }

        }
    }

    /**
     * Picks the settle: animate to 0, jump to 0 without animation, animate to -mFooterHeight, or
     * set None directly.
     */
    private static final class DelayedSettleTask implements Runnable {
        /**
         * dest from the second pass: negative whenever mSpinner was negative, except that with m
         * true and the spinner within the footer height it is 0.
         */
        private final int target;
        private final FooterSettleRunnable outer;

        DelayedSettleTask(FooterSettleRunnable runnable, int target) {
            this.outer = runnable;
            this.target = target;
        }

        @Override
        public void run() {
            ValueAnimator.AnimatorUpdateListener updateListener = null;
            // The content scroll applies only for a negative target, so the m-true case with
            // mSpinner = -50, which gives 0, skips it.
            if (this.outer.refreshLayout.mEnableScrollContentWhenLoaded && this.target < 0) {
                updateListener = this.outer.refreshLayout.mRefreshContent.scrollContentWhenFinished(this.outer.refreshLayout.mSpinner);
                if (updateListener != null) {
                    // The listener is not attached to any animation: it is called once with a
                    // fresh 0-to-0 ValueAnimator, and its being non-null also picks the jump
                    // branch below.
                    ValueAnimator toRefreshAnimator = ValueAnimator.ofInt(0, 0);
                    updateListener.onAnimationUpdate(toRefreshAnimator);
                }
            }

            SettleEndListener onEndAnimatorListener = new SettleEndListener(this);
            Animator animator = null;
            if (this.outer.refreshLayout.mSpinner > 0) {
                animator = this.outer.refreshLayout.mKernel.animSpinner(0);
            } else if (updateListener != null || this.outer.refreshLayout.mSpinner == 0) {
                // Cancelled with duration 0 so its end listener skips its work; the spinner is
                // then set to 0 and the state to None without animation.
                if (this.outer.refreshLayout.reboundAnimator != null) {
                    this.outer.refreshLayout.reboundAnimator.setDuration(0);
                    this.outer.refreshLayout.reboundAnimator.cancel();
                    this.outer.refreshLayout.reboundAnimator = null;
                }

                this.outer.refreshLayout.mKernel.moveSpinner(0, false);
                this.outer.refreshLayout.mKernel.setState(RefreshState.None);
            } else if (this.outer.finishOnEnd && this.outer.refreshLayout.mEnableFooterFollowWhenNoMoreData) {
                // Keeps the footer in view: mSpinner = -120 with mFooterHeight = 80 animates to
                // -80, while mSpinner = -50 stays put and only the state becomes None.
                if (this.outer.refreshLayout.mSpinner < -this.outer.refreshLayout.mFooterHeight) {
                    animator = this.outer.refreshLayout.mKernel.animSpinner(-this.outer.refreshLayout.mFooterHeight);
                } else {
                    this.outer.refreshLayout.notifyStateChanged(RefreshState.None);
                }
            } else {
                animator = this.outer.refreshLayout.mKernel.animSpinner(0);
            }

            // With no animator the end listener is called directly with null, which passes its
            // duration check, so the end work still runs when nothing animates.
            if (animator != null) {
                animator.addListener(onEndAnimatorListener);
            } else {
                onEndAnimatorListener.onAnimationEnd(null);
            }

        }

        private static final class SettleEndListener extends AnimatorListenerAdapter {
            private final DelayedSettleTask task;

            SettleEndListener(DelayedSettleTask task) {
                this.task = task;
            }

            public void onAnimationEnd(Animator animation) {
                // A cancel preceded by setDuration(0) arrives with duration 0 and does nothing;
                // mState returns to None only if it is still LoadFinish, so a state entered
                // meanwhile is kept.
                if (animation == null || animation.getDuration() != 0) {
                    this.task.outer.refreshLayout.mFooterLocked = false;
                    if (this.task.outer.finishOnEnd) {
                        this.task.outer.refreshLayout.setNoMoreData(true);
                    }

                    if (this.task.outer.refreshLayout.mState == RefreshState.LoadFinish) {
                        this.task.outer.refreshLayout.notifyStateChanged(RefreshState.None);
                    }

                }
            }
        }
    }
}
