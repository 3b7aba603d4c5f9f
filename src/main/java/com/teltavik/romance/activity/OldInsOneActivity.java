package com.teltavik.romance.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.constraintlayout.helper.widget.a_2;

/**
 * Once shown, opens OldInsTwoActivity without a transition (a_2 flag 12).
 */
public class OldInsOneActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().post(new a_2(this, 12));
    }
}
