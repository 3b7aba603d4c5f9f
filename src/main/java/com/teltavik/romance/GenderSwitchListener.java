/*
 * Handles the two buttons of a ChooseDialog: top sets male and bottom sets female. Each acts only
 * when it changes the current setting; it then logs the choice and recreates the activity so the
 * screen is rebuilt with it.
 */
package com.teltavik.romance;

import com.teltavik.romance.dialog.ChooseDialog;

import app.util.NightModeHelper;
import analytics.Analytics;

public final class GenderSwitchListener implements ChooseDialog.ChooseCallback {
    public final MainActivity activity;

    public GenderSwitchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTopClick() {
        // Choosing the value already set does nothing, so there is no needless recreate.
        if (!NightModeHelper.isMale()) {
            Analytics.logEvent("index_sidebar_edit", "data", "M");
            NightModeHelper.setMale(true);
            activity.recreate();
        }
    }

    @Override
    public final void onBottomClick() {
        if (NightModeHelper.isMale()) {
            Analytics.logEvent("index_sidebar_edit", "data", "F");
            NightModeHelper.setMale(false);
            activity.recreate();
        }
    }
}
