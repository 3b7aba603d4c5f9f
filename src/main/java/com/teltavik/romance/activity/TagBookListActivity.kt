/*
 * Shows a paged list of books for one tag and sex, taken from the intent extras that
 * Launcher.start writes. Five radio buttons switch the sort type. Every load goes through
 * viewModel.getBiaoQianBooks. It is called with false for a refresh (first load, pull-down, retry
 * or type change) and with true for more (pull-up and scroll preloading). The observer on
 * viewModel.data ends both refresh animations. It then replaces or appends the adapter's books,
 * advances viewModel.start and switches the loading view between content, empty and error.
 */
package com.teltavik.romance.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.teltavik.romance.base.BaseActivity
import com.teltavik.romance.databinding.ActivityTagBookListBinding
import com.teltavik.romance.list.adapter.TagBookListAdapter
import com.teltavik.romance.view.RecyclerViewPreloaderListener
import com.teltavik.romance.viewmodel.RecommendViewModel
import com.teltavik.romance.viewmodel.TagBookListState
import com.teltavik.romance.viewmodel.TagBookListViewModel
import com.yqxs.zsdrsdy.R
import analytics.Analytics
import app.common.DensityHelper

class TagBookListActivity : BaseActivity() {
    lateinit var binding: ActivityTagBookListBinding

    override fun getLayoutId(): Int {
        return R.layout.activity_tag_book_list
    }

    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityTagBookListBinding.bind(view)
    }

    /**
     * Read lazily, so the intent is only touched on first use. A missing sex gives 0 and a missing
     * tag gives an empty string.
     */
    private val sex by lazy { intent.getIntExtra("sex", 0) }
    private val tag by lazy { intent.getStringExtra("tag") ?: "" }

    val viewModel: TagBookListViewModel by viewModels()

    private val adapter by lazy {
        TagBookListAdapter {
            // Sex 0 logs "list_M" and any other value logs "list_F". The next label joins the
            // current type and tag with an underscore.
            Analytics.logEventWithExtra("tag_list_click", "list_${if (sex == 0) "M" else "F"}", "${viewModel.type}_${viewModel.tag}", "book_id", it._id)
            BookInfoActivity.start(this, it._id)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Turns off fitting to the system windows, so the insets listener below has to add the bar
        // padding itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        // Keep the content clear of the status and navigation bars
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout) { _, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            val bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            binding.rootLayout.setPadding(binding.rootLayout.paddingLeft, top, binding.rootLayout.paddingRight, bottom)
            insets
        }
        // Set before the first getBiaoQianBooks call below, so that request already uses this sex
        // and tag.
        viewModel.sex = sex
        viewModel.tag = tag
        binding.imageView.setOnClickListener { finish() }
        // The title shows the decoded tag, while the view model and the analytics keep the raw
        // tag.
        binding.titleText.text = DensityHelper.decode(tag)

        binding.radioButton4.setOnClickListener {
            // Tapping the already selected type returns early, so it never triggers a duplicate
            // reload.
            if (viewModel.type == RecommendViewModel.HOT) return@setOnClickListener
            viewModel.type = RecommendViewModel.HOT
            // autoRefresh shows the refresh header and fires the refresh listener, which reloads
            // with getBiaoQianBooks(false).
            binding.refreshLayout.autoRefresh()
        }
        binding.radioButton3.setOnClickListener {
            if (viewModel.type == RecommendViewModel.GOOD) return@setOnClickListener
            viewModel.type = RecommendViewModel.GOOD
            binding.refreshLayout.autoRefresh()
        }
        binding.radioButton1.setOnClickListener {
            if (viewModel.type == RecommendViewModel.COLLECT) return@setOnClickListener
            viewModel.type = RecommendViewModel.COLLECT
            binding.refreshLayout.autoRefresh()
        }
        binding.radioButton2.setOnClickListener {
            if (viewModel.type == RecommendViewModel.FINISH) return@setOnClickListener
            viewModel.type = RecommendViewModel.FINISH
            binding.refreshLayout.autoRefresh()
        }
        binding.radioButton5.setOnClickListener {
            if (viewModel.type == RecommendViewModel.NEW) return@setOnClickListener
            viewModel.type = RecommendViewModel.NEW
            binding.refreshLayout.autoRefresh()
        }
        binding.recyclerView.adapter = adapter
        // The loading state stays until the first state arrives in the observer.
        binding.loadingView.showLoading()
        binding.refreshLayout.run {
            setOnRefreshListener { viewModel.getBiaoQianBooks(false) }
            setOnLoadMoreListener { viewModel.getBiaoQianBooks(true) }
        }
        binding.loadingView.refreshListener = { viewModel.getBiaoQianBooks(false) }
        binding.recyclerView.addOnScrollListener(object : RecyclerViewPreloaderListener() {
            override fun isLoading(): Boolean {
                // The preloader asks this before loading the next page, so no second page request
                // starts while one is in flight.
                return viewModel.loading
            }
            override fun loadNextPage() {
                viewModel.getBiaoQianBooks(true)
            }
        })
        // The first load starts before the observer is registered. LiveData still delivers its
        // latest value once the observer becomes active.
        viewModel.getBiaoQianBooks(false)
        viewModel.data.observe(this) {
            // Both are finished whatever started the load, so neither animation is left running.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            when (it) {
                is TagBookListState.Success -> {
                    // Only an empty refresh shows the empty view. An empty load-more appends
                    // nothing and keeps the current list.
                    if (it.books.isNullOrEmpty() && it.isRefresh) {
                        binding.loadingView.showEmpty()
                        return@observe
                    }
                    if (it.isRefresh) {
                        adapter.books = it.books
                    } else {
                        // For example, 20 shown plus 15 received gives 35 rows, and start grows by
                        // 15.
                        adapter.books = adapter.books + it.books
                    }
                    // The offset grows by the count received; a refresh restarts it from 0 first.
                    viewModel.start += it.books.size
                    // Rebinds the whole list, whether the books were replaced or appended.
                    adapter.notifyDataSetChanged()
                    // Logged only on refresh, so paging does not log the list again.
                    if (it.isRefresh) Analytics.logEvent("tag_list_show", "list_${if (sex == 0) "M" else "F"}", "${viewModel.type}_${viewModel.tag}")
                    binding.loadingView.showContent()
                }
                else -> {
                    // Any state other than Success shows the error view, including a failed
                    // load-more.
                    binding.loadingView.showError()
                }
            }
        }
    }

    companion object Launcher {
        fun start(context: Context, sex: Int, tag: String) {
            context.startActivity(Intent(context, TagBookListActivity::class.java).apply {
                // These keys must match the ones read by the lazy sex and tag properties.
                putExtra("sex", sex)
                putExtra("tag", tag)
            })
        }
    }
}
