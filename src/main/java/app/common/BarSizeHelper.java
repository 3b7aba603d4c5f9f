package app.common;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * System bar sizes of one activity's window, read through ImmersionBar.
 */
public final class BarSizeHelper {
    /**
     * Held for the helper's lifetime. Nothing is cached, so each getter queries ImmersionBar
     * again.
     */
    private final Activity activity;

    public BarSizeHelper(Activity activity) {
        this.activity = activity;
    }

    public boolean isHasNavBar() {
        return ImmersionBar.hasNavigationBar(activity);
    }

    public int getNavigationBarHeight() {
        return ImmersionBar.getNavigationBarHeight(activity);
    }

    public int getStatusBarHeight() {
        return ImmersionBar.getStatusBarHeight(activity);
    }
}
