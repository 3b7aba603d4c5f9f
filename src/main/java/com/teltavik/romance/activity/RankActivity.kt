package com.teltavik.romance.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.teltavik.romance.base.BaseActivity
import com.teltavik.romance.databinding.ActivityRankBinding
import com.teltavik.romance.fragment.RankFragment
import com.teltavik.romance.viewmodel.RankShareViewModel
import com.teltavik.romance.viewmodel.RankTypeState
import com.yqxs.zsdrsdy.R

/**
 * The rankings: a male and a female page of RankFragment over the rank types this screen loads
 * once (extras "sex" picks the first page, "startType" the rank first shown there).
 */
class RankActivity : BaseActivity() {
    lateinit var binding: ActivityRankBinding
    /**
     * Holds the Lazy from viewModels(), not the model itself; read it through .value, which
     * creates the model on first use.
     */
    val viewModel = viewModels<RankShareViewModel>()

    private val sex by lazy { intent.getIntExtra("sex", 0) }
    private val startType by lazy { intent.getStringExtra("startType") }

    override fun getLayoutId(): Int = R.layout.activity_rank

    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityRankBinding.bind(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.imageView.setOnClickListener(RankClickListener(this, 0))
        binding.radioButton.setOnClickListener(RankClickListener(this, 1))
        binding.checkBox.setOnClickListener(RankClickListener(this, 2))
        binding.loadingView.retryListener = RankClickListener(this, 3)
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            // Two fixed pages; each page's position is handed to its fragment as its "sex".
            override fun getItemCount(): Int = 2

            override fun createFragment(position: Int): Fragment = RankFragment().apply {
                arguments = Bundle().apply {
                    putInt("sex", position)
                    // Only the page the caller asked for gets startType, and an empty one is not
                    // passed on. When FragmentStateAdapter builds a page again, it gets the same
                    // arguments.
                    if (position == sex && !startType.isNullOrEmpty()) {
                        putString("startType", startType)
                    }
                }
            }
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Keeps the two tab buttons in step with swipes and programmatic moves, so exactly
                // one is checked.
                binding.radioButton.isChecked = position == 0
                binding.checkBox.isChecked = position == 1
            }
        })
        // Any sex other than 1, including the default 0, opens page 0. The jump is not animated.
        binding.viewPager.setCurrentItem(if (sex == 1) 1 else 0, false)
        viewModel.value.data.observe(this) {
            // Any state but Success, including a failed load, shows the retry view.
            if (it is RankTypeState.Success) {
                binding.loadingView.hide()
            } else {
                binding.loadingView.showError()
            }
        }
        binding.loadingView.showLoading()
        viewModel.value.getRankType()
    }

    companion object {
        /**
         * startType may be null or empty; then neither page gets one and each opens on its first
         * rank type.
         */
        fun start(context: Context, sex: Int, startType: String?) {
            context.startActivity(Intent(context, RankActivity::class.java).apply {
                putExtra("sex", sex)
                putExtra("startType", startType)
            })
        }
    }
}
