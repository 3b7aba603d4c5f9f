/*
 * Handles the two buttons of a ChooseDialog: top switches to zh_tw and bottom to zh_cn, but only
 * when that differs from the current language. The change is logged, stored through LanguageHelper
 * with the activity, and the activity is recreated to apply it.
 */
package com.teltavik.romance;

import com.teltavik.romance.dialog.ChooseDialog;

import app.common.LanguageHelper;
import analytics.Analytics;

public final class LanguageSwitchListener implements ChooseDialog.ChooseCallback {
    public final MainActivity activity;

    public LanguageSwitchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTopClick() {
        if (!LanguageHelper.isTraditional()) {
            Analytics.logEvent("index_sidebar_edit", "data", "zh_tw");
            LanguageHelper.setLanguage(activity, "zh_tw");
            activity.recreate();
        }
    }

    @Override
    public final void onBottomClick() {
        if (LanguageHelper.isTraditional()) {
            Analytics.logEvent("index_sidebar_edit", "data", "zh_cn");
            LanguageHelper.setLanguage(activity, "zh_cn");
            activity.recreate();
        }
    }
}
