/*
 * Shows the profile tab: read count, today's and total reading time, the night mode switch, the
 * current sex with a matching avatar, the language label and the app version. onCreateView
 * inflates and binds the layout. onViewCreated fills the parts that do not change and wires each
 * row to a MineClickListener with an index from 0 to 5. onResume refreshes the values that can
 * change while the tab is away. The binding exists only between onCreateView and onDestroyView, so
 * every binding!! access must fall inside that window.
 */
package com.teltavik.romance.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import com.teltavik.romance.api.RetrofitUtils
import com.teltavik.romance.base.BaseFragment
import com.teltavik.romance.databinding.FragmentMineBinding
import com.teltavik.romance.viewmodel.MainViewModel
import com.yqxs.zsdrsdy.R
import app.util.NightModeHelper
import app.util.PreferenceStore
import app.book.store.BookDao2
import app.common.LanguageHelper
import analytics.Analytics
import app.util.AppUtils
import app.common.DateUtils

class MineFragment : BaseFragment() {

    companion object {
        const val requestCode = 0
    }

    private val viewModel: MainViewModel by activityViewModels()

    /**
     * Null outside the view lifecycle, and cleared in onDestroyView so the fragment does not keep
     * the old view tree.
     */
    private var binding: FragmentMineBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_mine, container, false)
        binding = FragmentMineBinding.bind(rootView)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        binding!!.collectionCount.text = BookDao2.getReadCount().toString()
        updateSexViews()
        // Both times are Long preference values that default to 0 when never written.
        // AppUtils.formatTime gives the number and DateUtils.formatUnit gives its unit label.
        val readToday = PreferenceStore.getInstance().preferences.getLong("KEY_READ_TODAY", 0L)
        val readTotal = PreferenceStore.getInstance().preferences.getLong("KEY_READ_TOTAL", 0L)

        binding!!.todayTime.text = AppUtils.formatTime(readToday)
        binding!!.totalTime.text = AppUtils.formatTime(readTotal)
        binding!!.todayTimeUnit.text = DateUtils.formatUnit(readToday)
        binding!!.totalTimeUnit.text = DateUtils.formatUnit(readTotal)

        val isNightMode = NightModeHelper.isNightMode()
        // This is set again on every resume, as well as in onViewCreated, so the switch matches
        // the current mode each time the tab returns.
        binding!!.nightSwitch.isChecked = isNightMode

        val language = getString(if (LanguageHelper.isTraditional()) R.string.lan_troditional else R.string.lan_simple)
        binding!!.language.text = language

        Analytics.logEvent("index_me_show")
    }

    /**
     * Public so that ChangeSexAction can refresh the label and avatar right after a change,
     * without waiting for onResume.
     */
    fun updateSexViews() {
        val sex = getString(if (NightModeHelper.isMale()) R.string.tab_man else R.string.tab_woman)
        binding!!.sex.text = sex

        val avatar = if (NightModeHelper.isMale()) R.drawable.ic_avatar_man else R.drawable.ic_avatar_woman
        binding!!.avatar.setImageResource(avatar)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Returning the insets unchanged replaces the root view's own inset handling, so no system
        // bar padding is applied here.
        ViewCompat.setOnApplyWindowInsetsListener(binding!!.root) { _, insets ->
            insets
        }

        val versionName = getString(R.string.version_name, RetrofitUtils.getVersionName())
        binding!!.versionName.text = versionName

        val isNightMode = NightModeHelper.isNightMode()
        binding!!.nightSwitch.isChecked = isNightMode
        binding!!.nightSwitch.setOnClickListener(MineClickListener(this, 0))

        binding!!.sexContainer.setOnClickListener(MineClickListener(this, 1))
        binding!!.languageContainer.setOnClickListener(MineClickListener(this, 2))
        binding!!.feedback.setOnClickListener(MineClickListener(this, 3))
        binding!!.shareApp.setOnClickListener(MineClickListener(this, 4))
        binding!!.settings.setOnClickListener(MineClickListener(this, 5))
    }
}
