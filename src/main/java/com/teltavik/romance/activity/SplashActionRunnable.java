package com.teltavik.romance.activity;

import android.content.Intent;

import com.teltavik.romance.RomanceMainActivity;

import ads.AdManager;

/**
 * Leaves the splash after its delay: mode 1 opens the main screen; mode 0 (the splash came over
 * the running app on its return from the background) shows the waiting interstitial and closes.
 */
public final class SplashActionRunnable implements Runnable {
    private final SplashActivity activity;
    private final int mode;

    public SplashActionRunnable(SplashActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Runs after a delay. If the splash is already finishing, neither the main screen nor the
        // interstitial is opened.
        if (activity.isFinishing()) {
            return;
        }
        if (mode == 1) {
            activity.startActivity(new Intent(activity, RomanceMainActivity.class));
        } else {
            AdManager.getInstance().showInterstitial(activity, "in_insert_back_show");
        }
        // The splash finishes in both modes, so Back never returns to it.
        activity.finish();
    }
}
