package app.refresh.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.MotionEvent;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import app.refresh.content.HeaderFooterListener;

/**
 * Unlike the header runnable, the first pass returns after rescheduling. When finishOnEnd is set,
 * q(true) then runs from SettleEndListener.
 */
public final class FooterSettleRunnable implements Runnable {
    public final boolean finishOnEnd;
    public final boolean includeFooter;
    public final int delay;
    public int attempts;
    public final SmartRefreshLayout refreshLayout;

    public FooterSettleRunnable(SmartRefreshLayout refreshLayout, int delay, boolean finishOnEnd) {
        this.refreshLayout = refreshLayout;
        this.delay = delay;
        this.finishOnEnd = finishOnEnd;
        // Always true, so the second pass always passes true to f.
        this.includeFooter = true;
        this.attempts = 0;
    }

    @Override
    public void run() {
        // The first pass marks loading as finished and reschedules itself; the second settles the spinner.
        if (this.attempts == 0) {
            if (this.refreshLayout.x0 == RefreshState.None && this.refreshLayout.B0 == RefreshState.Loading) {
                this.refreshLayout.B0 = RefreshState.None;
            } else {
                if (this.refreshLayout.J0 != null && (this.refreshLayout.x0.isDragging || this.refreshLayout.x0 == RefreshState.LoadReleased) && this.refreshLayout.x0.isFooter) {
                    this.refreshLayout.J0.setDuration(0);
                    this.refreshLayout.J0.cancel();
                    this.refreshLayout.J0 = null;
                    if (this.refreshLayout.w0.a(0) == null) {
                        this.refreshLayout.o(RefreshState.None);
                    } else {
                        this.refreshLayout.o(RefreshState.PullUpCanceled);
                    }
                } else if (this.refreshLayout.x0 == RefreshState.Loading && this.refreshLayout.s0 != null && this.refreshLayout.t0 != null) {
                    this.attempts += 1;
                    this.refreshLayout.v0.postDelayed(this, (long) this.delay);
                    this.refreshLayout.o(RefreshState.LoadFinish);
                    return;
                }
            }

            if (this.finishOnEnd) {
                this.refreshLayout.q(true);
            }
        } else {
            int finishDelay = this.refreshLayout.s0.f(this.refreshLayout, this.includeFooter);
            if (finishDelay < 2147483647) {
                // When m is false, dest equals b.
                boolean m = this.finishOnEnd && this.refreshLayout.H && this.refreshLayout.b < 0 && this.refreshLayout.t0.a();
                // With b = -120 and i0 = 80, max gives -80, so dest = -40. With b = -50, dest = 0.
                int dest = this.refreshLayout.b - (m ? Math.max(this.refreshLayout.b, -this.refreshLayout.i0) : 0);
                if (this.refreshLayout.n || this.refreshLayout.c0) {
                    long time = System.currentTimeMillis();
                    if (this.refreshLayout.n) {
                        this.refreshLayout.i = this.refreshLayout.k;
                        // d receives the part of b that is kept. For b = -120 and i0 = 80, that is
                        // -80.
                        this.refreshLayout.d = this.refreshLayout.b - dest;
                        this.refreshLayout.n = false;
                        // The synthetic events are offset by dest only when G is set.
                        int minusY = this.refreshLayout.G ? dest : 0;
                        // Synthetic ACTION_DOWN placed a_5*2 beyond the following ACTION_MOVE.
                        SmartRefreshLayout.d(this.refreshLayout, MotionEvent.obtain(time, time, 0, this.refreshLayout.j, this.refreshLayout.k + (float) minusY + (this.refreshLayout.a_5 * 2), 0));
                        SmartRefreshLayout.e(this.refreshLayout, MotionEvent.obtain(time, time, 2, this.refreshLayout.j, this.refreshLayout.k + (float) minusY, 0));
                    }

                    if (this.refreshLayout.c0) {
                        this.refreshLayout.b0 = 0;
                        SmartRefreshLayout.f(this.refreshLayout, MotionEvent.obtain(time, time, 1, this.refreshLayout.j, this.refreshLayout.k, 0));
                        this.refreshLayout.c0 = false;
                        this.refreshLayout.d = 0;
                    }
                }

                DelayedSettleTask delayedSettleTask = new DelayedSettleTask(this, dest);
                // Waits finishDelay ms only while b is negative. Otherwise it posts with no delay.
                this.refreshLayout.v0.postDelayed(delayedSettleTask, this.refreshLayout.b < 0 ? (long) finishDelay : 0L);
            }

        }
    }

    /**
     * Picks the settle: animate to 0, jump to 0 without animation, animate to -i0, or set None
     * directly.
     */
    private static final class DelayedSettleTask implements Runnable {
        private final int target;
        private final FooterSettleRunnable outer;

        DelayedSettleTask(FooterSettleRunnable runnable, int target) {
            this.outer = runnable;
            this.target = target;
        }

        @Override
        public void run() {
            HeaderFooterListener updateListener = null;
            if (this.outer.refreshLayout.N && this.target < 0) {
                updateListener = this.outer.refreshLayout.t0.e(this.outer.refreshLayout.b);
                if (updateListener != null) {
                    // A throwaway animator, never started, used for a single update call.
                    ValueAnimator toRefreshAnimator = ValueAnimator.ofInt(0, 0);
                    updateListener.onAnimationUpdate(toRefreshAnimator);
                }
            }

            SettleEndListener onEndAnimatorListener = new SettleEndListener(this);
            Animator animator = null;
            if (this.outer.refreshLayout.b > 0) {
                animator = this.outer.refreshLayout.w0.a(0);
            } else if (updateListener != null || this.outer.refreshLayout.b == 0) {
                // The duration is zeroed before cancel so zero-duration end checks skip this
                // cancellation.
                if (this.outer.refreshLayout.J0 != null) {
                    this.outer.refreshLayout.J0.setDuration(0);
                    this.outer.refreshLayout.J0.cancel();
                    this.outer.refreshLayout.J0 = null;
                }

                this.outer.refreshLayout.w0.b(0, false);
                this.outer.refreshLayout.w0.d(RefreshState.None);
            } else if (this.outer.finishOnEnd && this.outer.refreshLayout.H) {
                if (this.outer.refreshLayout.b < -this.outer.refreshLayout.i0) {
                    animator = this.outer.refreshLayout.w0.a(-this.outer.refreshLayout.i0);
                } else {
                    this.outer.refreshLayout.o(RefreshState.None);
                }
            } else {
                animator = this.outer.refreshLayout.w0.a(0);
            }

            if (animator != null) {
                animator.addListener(onEndAnimatorListener);
            } else {
                // With no animator, the end logic runs at once. A null animation counts as a real
                // end.
                onEndAnimatorListener.onAnimationEnd(null);
            }

        }

        private static final class SettleEndListener extends AnimatorListenerAdapter {
            private final DelayedSettleTask task;

            SettleEndListener(DelayedSettleTask task) {
                this.task = task;
            }

            public void onAnimationEnd(Animator animation) {
                // Zero-duration ends come from cancellations and do not finish loading.
                if (animation == null || animation.getDuration() != 0) {
                    this.task.outer.refreshLayout.F0 = false;
                    if (this.task.outer.finishOnEnd) {
                        this.task.outer.refreshLayout.q(true);
                    }

                    // Resets only if the state is still LoadFinish, so a change made during the
                    // settle is kept.
                    if (this.task.outer.refreshLayout.x0 == RefreshState.LoadFinish) {
                        this.task.outer.refreshLayout.o(RefreshState.None);
                    }

                }
            }
        }
    }
}
