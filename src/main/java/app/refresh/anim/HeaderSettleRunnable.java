package app.refresh.anim;

import android.animation.ValueAnimator;
import android.view.MotionEvent;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import app.refresh.util.SpringInterpolator;
import app.refresh.content.HeaderFooterListener;

/**
 * finishFlag has three states. TRUE calls q(true) after the first pass, FALSE calls q(false) only
 * when the finish is scheduled, and null calls neither.
 */
public final class HeaderSettleRunnable implements Runnable {
    public final Boolean finishFlag;
    public final boolean reboundFlag;
    public final int delay;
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
            // When the state is already None, only B0 is reset and no second pass is scheduled.
            if (this.refreshLayout.x0 == RefreshState.None && this.refreshLayout.B0 == RefreshState.Refreshing) {
                this.refreshLayout.B0 = RefreshState.None;
            } else {
                if (this.refreshLayout.J0 != null && this.refreshLayout.x0.isHeader && (this.refreshLayout.x0.isDragging || this.refreshLayout.x0 == RefreshState.RefreshReleased)) {
                    // The duration is set to 0 before cancel so listeners that skip zero-duration
                    // ends, like ResetStateListener, ignore this cancellation.
                    this.refreshLayout.J0.setDuration(0);
                    this.refreshLayout.J0.cancel();
                    this.refreshLayout.J0 = null;
                    if (this.refreshLayout.w0.a(0) == null) {
                        this.refreshLayout.o(RefreshState.None);
                    } else {
                        this.refreshLayout.o(RefreshState.PullDownCanceled);
                    }
                } else if (this.refreshLayout.x0 == RefreshState.Refreshing && this.refreshLayout.r0 != null && this.refreshLayout.t0 != null) {
                    // Raising attempts before reposting sends the delayed rerun into the settle
                    // branch.
                    this.attempts += 1;
                    this.refreshLayout.v0.postDelayed(this, (long) this.delay);
                    this.refreshLayout.o(RefreshState.RefreshFinish);
                    if (this.finishFlag == Boolean.FALSE) {
                        this.refreshLayout.q(false);
                    }
                }
            }

            if (this.finishFlag == Boolean.TRUE) {
                this.refreshLayout.q(true);
            }
        } else {
            int l = this.refreshLayout.r0.f(this.refreshLayout, this.reboundFlag);
            // 2147483647 is Integer.MAX_VALUE. That return value skips settling entirely.
            if (l < 2147483647) {
                if (this.refreshLayout.n || this.refreshLayout.c0) {
                    long time = System.currentTimeMillis();
                    if (this.refreshLayout.n) {
                        this.refreshLayout.i = this.refreshLayout.k;
                        this.refreshLayout.d = 0;
                        this.refreshLayout.n = false;
                        // Synthetic ACTION_DOWN, then ACTION_MOVE, both stamped with the current
                        // time.
                        SmartRefreshLayout.a(this.refreshLayout, MotionEvent.obtain(time, time, 0, this.refreshLayout.j, this.refreshLayout.k + this.refreshLayout.b - (this.refreshLayout.a_5 * 2), 0));
                        SmartRefreshLayout.b(this.refreshLayout, MotionEvent.obtain(time, time, 2, this.refreshLayout.j, this.refreshLayout.k + this.refreshLayout.b, 0));
                    }

                    if (this.refreshLayout.c0) {
                        this.refreshLayout.b0 = 0;
                        // Synthetic ACTION_UP at (j, k).
                        SmartRefreshLayout.c(this.refreshLayout, MotionEvent.obtain(time, time, 1, this.refreshLayout.j, this.refreshLayout.k, 0));
                        this.refreshLayout.c0 = false;
                        this.refreshLayout.d = 0;
                    }
                }

                int dest = this.refreshLayout.b;
                int duration = this.refreshLayout.f;
                SpringInterpolator interpolator = this.refreshLayout.z;
                if (dest > 0) {
                    HeaderFooterListener listener = null;
                    ValueAnimator animator = this.refreshLayout.g(0, l, interpolator, duration);
                    if (this.refreshLayout.O) {
                        listener = this.refreshLayout.t0.e(this.refreshLayout.b);
                    }

                    if (animator != null && listener != null) {
                        animator.addUpdateListener(listener);
                    }
                } else if (dest < 0) {
                    this.refreshLayout.g(0, l, interpolator, duration);
                } else {
                    // With b at 0 there is nothing to animate, so the offset and state are set
                    // directly.
                    this.refreshLayout.w0.b(0, false);
                    this.refreshLayout.w0.d(RefreshState.None);
                }
            }

        }
    }
}
