/*
 * Callback for the language picker in MineFragment. It acts only when the chosen script differs
 * from the current one, logging the choice and setting it through LanguageHelper.
 */
package com.teltavik.romance.fragment

import app.common.LanguageHelper
import analytics.Analytics

// Choice 0 switches to traditional Chinese, any other choice to simplified.
class ChangeLanguageAction(private val fragment: MineFragment) : (Int) -> Unit {
    override fun invoke(which: Int) {
        if (which == 0) {
            if (!LanguageHelper.isTraditional()) {
                Analytics.logEvent("index_me_edit", "data", "zh_tw")
                LanguageHelper.setLanguage(fragment.requireContext(), "zh_tw")
                // Recreating the activity rebuilds its fragments, so MineFragment's onResume runs
                // again and shows the new language label.
                fragment.requireActivity().recreate()
            }
        } else {
            if (LanguageHelper.isTraditional()) {
                Analytics.logEvent("index_me_edit", "data", "zh_cn")
                LanguageHelper.setLanguage(fragment.requireContext(), "zh_cn")
                fragment.requireActivity().recreate()
            }
        }
    }
}
