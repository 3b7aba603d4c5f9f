package app.refresh.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public final class ResetStateListener extends AnimatorListenerAdapter {
    public final SmartRefreshLayout refreshLayout;

    public ResetStateListener(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    /**
     * Ends with a duration of 0 are ignored, so an animator cancelled after setDuration(0) never
     * runs this reset. A null animation counts as a real end.
     */
    public void onAnimationEnd(Animator animation) {
        if (animation == null || animation.getDuration() != 0) {
            this.refreshLayout.J0 = null;
            if (this.refreshLayout.b == 0 && this.refreshLayout.x0 != RefreshState.None && !this.refreshLayout.x0.isOpening && !this.refreshLayout.x0.isDragging) {
                this.refreshLayout.o(RefreshState.None);
            } else if (this.refreshLayout.x0 != this.refreshLayout.B0) {
                this.refreshLayout.setViceState(this.refreshLayout.x0);
            }

        }
    }
}
