package com.teltavik.romance.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.teltavik.romance.base.BaseMVPActivity;
import com.teltavik.romance.page.bar.ImmersiveBar;
import com.yqxs.zsdrsdy.R;

import mvp.BasePresenter;

/**
 * An MVP screen that styles its own status and navigation bars: subclasses adjust statusBar in
 * applyStatusBarStyle and finish with statusBar.apply().
 */
public abstract class TopStateActivity extends BaseMVPActivity<BasePresenter<?>> {
    public ImmersiveBar statusBar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Created before super.onCreate, so statusBar already exists for anything that runs during
        // it.
        statusBar = new ImmersiveBar(this);
        super.onCreate(savedInstanceState);
        applyStatusBarStyle();
    }

    /** Colour resource of the status bar. */
    public int getStatusBarColor() {
        return R.color.white;
    }

    public void applyStatusBarStyle() {
        // getStatusBarColor returns a resource id, which is resolved here to a colour for the
        // current theme.
        statusBar.barParams.statusBarColor = ContextCompat.getColor(this, getStatusBarColor());
    }
}
