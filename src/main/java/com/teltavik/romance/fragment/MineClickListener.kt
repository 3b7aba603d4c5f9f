/*
 * Routes each tap in the "mine" screen to one action chosen by the integer `type` given at
 * construction. Type 0 flips night mode, stores the new flag and refreshes screen brightness.
 * Types 1 and 2 open a two-option `ChoiceDialog` that is preselected from the current gender or
 * script setting and wired to a change action. Type 3 opens the contact screen, type 4 shares the
 * app, and any other value opens the settings screen. Every branch first logs an `index_me_click`
 * event whose `data` value names the action taken.
 */
package com.teltavik.romance.fragment

import android.content.Intent
import android.view.View
import com.teltavik.romance.activity.MoreActivity
import com.teltavik.romance.activity.TalkUsActivity
import com.teltavik.romance.dialog.ChoiceDialog
import com.yqxs.zsdrsdy.R
import app.util.NightModeHelper
import app.util.PreferenceStore
import app.common.LanguageHelper
import analytics.Analytics
import app.common.DisplayUtils
import app.common.ScreenBrightnessUtil

class MineClickListener(
    val fragment: MineFragment,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // Holds the state being switched to, not the current one. If night mode is off
                // now, `nightMode` is true, the event is logged as "day_night", and true is
                // stored.
                val nightMode = !NightModeHelper.isNightMode()
                Analytics.onEvent(
                    "index_me_click",
                    "data",
                    if (nightMode) "day_night" else "night_day"
                )
                PreferenceStore.getInstance().putBoolean("KEY_NIGHT_TYPE", nightMode)
                // Runs after the preference is written, so the brightness update happens once the
                // new mode is stored. `requireActivity()` throws if the fragment is not attached.
                ScreenBrightnessUtil.updateBrightness(fragment.requireActivity())

            }

            1 -> {
                Analytics.onEvent("index_me_click", "data", "user_role")
                val dialog = ChoiceDialog(
                    fragment.requireContext(),
                    ChangeSexAction(fragment)
                )
                dialog.option1 = fragment.getString(R.string.man_novel)
                dialog.option2 = fragment.getString(R.string.woman_novel)
                dialog.title = fragment.getString(R.string.gender_orientation)
                // Index 0 is `option1` (male novels) and index 1 is `option2`, so the preselected
                // row matches the current setting.
                dialog.checkedItem = if (NightModeHelper.isMale()) 0 else 1
                dialog.show()
            }

            2 -> {
                Analytics.onEvent("index_me_click", "data", "user_lang")
                val dialog = ChoiceDialog(
                    fragment.requireContext(),
                    ChangeLanguageAction(fragment)
                )
                dialog.option1 = fragment.getString(R.string.chinese_trad)
                dialog.option2 = fragment.getString(R.string.chinese_simp)
                dialog.title = fragment.getString(R.string.read_language)
                // Index 0 is Traditional Chinese (`option1`) and 1 is Simplified (`option2`).
                dialog.checkedItem = if (LanguageHelper.isTraditional()) 0 else 1
                dialog.show()
            }

            3 -> {
                Analytics.onEvent("index_me_click", "data", "contact")
                val context = fragment.requireContext()
                context.startActivity(Intent(context, TalkUsActivity::class.java))
            }

            4 -> {
                Analytics.onEvent("index_me_click", "data", "share")
                DisplayUtils.shareApp(fragment.requireContext())
            }

            else -> {
                // Catches every `type` other than 0 to 4, negative values included, so any unknown
                // value opens the settings screen.
                Analytics.onEvent("index_me_click", "data", "sets")
                val context = fragment.requireContext()
                context.startActivity(Intent(context, MoreActivity::class.java))
            }
        }
    }
}
