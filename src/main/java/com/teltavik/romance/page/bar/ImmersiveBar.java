package com.teltavik.romance.page.bar;

import android.app.Activity;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

/**
 * The status and navigation bar look of one activity. Callers fill barParams and the setters,
 * then apply() hands everything to ImmersionBar at once.
 */
public final class ImmersiveBar {
    public final Activity activity;
    public final BarParams barParams = new BarParams();

    public ImmersiveBar(Activity activity) {
        this.activity = activity;
    }

    public static final class BarParams {
        public int statusBarColor;
        public float statusBarAlpha;
        public boolean statusBarDarkFont;
        public int navigationBarColor;
        public float navigationBarAlpha;
        public boolean navigationBarDarkIcon;
        /** Content is laid out under the navigation bar. */
        public boolean hideNavigationBar;
        /** While locked, the navigation bar keeps its current colour and icons. */
        public boolean navigationBarLocked;
        /**
         * SHOWALL, and any value not named in apply's switch, maps to FLAG_SHOW_BAR.
         */
        public ImpressiveStatus barHide = ImpressiveStatus.SHOWALL;
    }

    /** Dark status bar icons, or, where the system cannot draw them, a bar darkened by alpha. */
    public void setStatusBar(float alpha, boolean darkFont) {
        barParams.statusBarAlpha = alpha;
        barParams.statusBarDarkFont = darkFont;
    }

    public void setNavigationBar(float alpha, boolean darkIcon) {
        barParams.navigationBarAlpha = alpha;
        barParams.navigationBarDarkIcon = darkIcon;
    }

    public void apply() {
        BarHide hide;
        switch (barParams.barHide) {
            case HIDESTATUS:
                hide = BarHide.FLAG_HIDE_STATUS_BAR;
                break;
            case HIDENAVIGATION:
                hide = BarHide.FLAG_HIDE_NAVIGATION_BAR;
                break;
            case HIDEALL:
                hide = BarHide.FLAG_HIDE_BAR;
                break;
            default:
                hide = BarHide.FLAG_SHOW_BAR;
                break;
        }
        // Nothing set on the builder takes effect until init(). Each apply rebuilds from all of
        // barParams, so setters alone change nothing on screen.
        ImmersionBar bar = ImmersionBar.with(activity)
                .statusBarColorInt(barParams.statusBarColor)
                .statusBarDarkFont(barParams.statusBarDarkFont, barParams.statusBarAlpha)
                .fullScreen(barParams.hideNavigationBar)
                .hideBar(hide);
        // While locked, the navigation colour and icon calls are skipped, so the bar keeps
        // whatever was applied last.
        if (!barParams.navigationBarLocked) {
            bar.navigationBarColorInt(barParams.navigationBarColor)
                    .navigationBarDarkIcon(barParams.navigationBarDarkIcon, barParams.navigationBarAlpha);
        }
        // The status bar, hiding and full-screen settings are applied on every call, locked or
        // not.
        bar.init();
    }
}
