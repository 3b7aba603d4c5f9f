package com.teltavik.romance.activity;

import android.app.Activity;

/**
 * The screen OldInsOneActivity opens without a transition.
 */
public class OldInsTwoActivity extends Activity {
}
