package com.teltavik.romance.activity;

import android.app.Activity;
import android.os.Bundle;

import app.common.DispatchRunnable;

/**
 * Once shown, opens OldInsTwoActivity without a transition (DispatchRunnable flag 12).
 */
public class OldInsOneActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Posting to the decor view defers the switch until this window is attached and its first
        // layout pass is queued.
        getWindow().getDecorView().post(new DispatchRunnable(this, 12));
    }
}
