/*
 * Callback for the sex picker in MineFragment: 0 selects male and any other value selects female.
 * It acts only when the choice differs from the stored flag, then logs it, stores it through
 * NightModeHelper, sends a local "sex_change" broadcast and refreshes the fragment's label and
 * avatar.
 */
package com.teltavik.romance.fragment

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.util.NightModeHelper
import analytics.Analytics

class ChangeSexAction(private val fragment: MineFragment) : (Int) -> Unit {
    override fun invoke(which: Int) {
        if (which == 0) {
            if (NightModeHelper.isMale()) {
                // When the flag already says male, nothing is logged, broadcast or refreshed.
                return
            }

            Analytics.logEvent("index_me_edit", "data", "M")

            NightModeHelper.setMale(true)
            LocalBroadcastManager.getInstance(fragment.requireContext()).sendBroadcast(Intent("sex_change"))
            fragment.updateSexViews()
        } else {
            if (NightModeHelper.isMale()) {
                Analytics.logEvent("index_me_edit", "data", "F")
                NightModeHelper.setMale(false)
                LocalBroadcastManager.getInstance(fragment.requireContext()).sendBroadcast(Intent("sex_change"))
                fragment.updateSexViews()
            }
        }
    }
}
