package com.teltavik.romance.writting.ui;

import android.view.View;

import com.teltavik.romance.base.BaseActivity;
import com.yqxs.zsdrsdy.R;

/**
 * The notes screen: hosts NoteBkFragment, the list of the user's notes.
 */
public class WrittingActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;

    public NoteBkFragment noteFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_writting;
    }

    @Override
    public void bindView(View view) {
        // After a recreation the fragment manager restores the fragment itself; reusing it keeps a
        // second list from being added on top.
        noteFragment = (NoteBkFragment) getSupportFragmentManager().findFragmentById(R.id.writting_container);
        if (noteFragment == null) {
            noteFragment = new NoteBkFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.writting_container, noteFragment).commit();
        }
    }

    /** Back first leaves the list's selection mode; only then does it close the screen. */
    @Override
    public void onBackPressed() {
        // A true result means this press was spent leaving selection mode.
        if (noteFragment != null && noteFragment.leaveSelectionMode()) {
            return;
        }
        super.onBackPressed();
    }
}
