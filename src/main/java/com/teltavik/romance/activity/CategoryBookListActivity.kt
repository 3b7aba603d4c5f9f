package com.teltavik.romance.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.Analytics
import app.common.key
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.teltavik.romance.base.BaseActivity
import com.teltavik.romance.databinding.ActivityCategoryBookListBinding
import com.teltavik.romance.list.adapter.CategoryBookListAdapter
import com.teltavik.romance.list.adapter.CategoryTagAdapter
import com.teltavik.romance.view.RecyclerViewPreloaderListener
import com.teltavik.romance.viewmodel.CategoryBookListState
import com.teltavik.romance.viewmodel.CategoryBookListViewModel
import com.teltavik.romance.viewmodel.CategoryRelateState
import com.yqxs.zsdrsdy.R

/**
 * The books of one category (extras "sex" and "major"): sub-category chips, five sorts, and a list
 * that loads 20 more books at its end.
 */
class CategoryBookListActivity : BaseActivity() {
    lateinit var binding: ActivityCategoryBookListBinding
    val viewModel: CategoryBookListViewModel by viewModels()

    /**
     * A missing extra reads as 0. That value selects the m groups in categoryRelate, and any other
     * value selects f.
     */
    private val sex by lazy { intent.getIntExtra("sex", 0) }
    /**
     * A missing major extra is read as an empty string.
     */
    private val major by lazy { intent.getStringExtra("major") ?: "" }

    private val bookAdapter by lazy {
        CategoryBookListAdapter { book ->
            Analytics.logEvent("sort_list_click", "book_id", book._id, "list", "${viewModel.type}_$major")
            BookInfoActivity.start(this, book._id)
        }
    }

    private val tagAdapter by lazy {
        CategoryTagAdapter { tag -> viewModel.minor = tag }
    }

    override fun getLayoutId(): Int = R.layout.activity_category_book_list

    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityCategoryBookListBinding.bind(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.sex = sex
        viewModel.major = major
        binding.titleText.text = major
        binding.imageView.setOnClickListener(CategoryBookListClickListener(this, 1))
        binding.collapseLayout.setOnClickListener(CategoryBookListClickListener(this, 0))
        binding.radioButton4.setOnClickListener(CategoryBookListClickListener(this, 2))
        binding.radioButton3.setOnClickListener(CategoryBookListClickListener(this, 3))
        binding.radioButton1.setOnClickListener(CategoryBookListClickListener(this, 4))
        binding.radioButton2.setOnClickListener(CategoryBookListClickListener(this, 5))
        binding.radioButton5.setOnClickListener(CategoryBookListClickListener(this, 6))
        binding.appBar.addOnOffsetChangedListener(AppBarOffsetListener(this, 0))

        binding.recyclerView2.layoutManager = FlexboxLayoutManager(this).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
        }
        binding.recyclerView2.adapter = tagAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = bookAdapter
        // Later pages pass true as the third argument and continue from viewModel.start.
        binding.recyclerView.addOnScrollListener(object : RecyclerViewPreloaderListener() {
            override fun isLoading(): Boolean = viewModel.loading

            override fun loadNextPage() {
                viewModel.getCateBooks(viewModel.type, viewModel.minor, true)
            }
        })
        binding.loadingView2.retryListener = View.OnClickListener { reloadBooks() }

        viewModel.categoryRelate.observe(this) { state ->
            if (state is CategoryRelateState.Success) {
                // Null data, or a sex with no groups, leaves only the all chip.
                val groups = (if (sex == 0) state.data?.m else state.data?.f) ?: listOf()
                // Groups are matched on key() of both majors; with no match, mins is empty.
                val mins = groups.firstOrNull { it.major?.key() == major.key() }?.mins ?: listOf()
                val all = getString(R.string.mastertagsall)
                // The all chip is always first, ahead of the sub-categories.
                tagAdapter.tags = listOf(all) + mins
                // A selection made earlier survives repeated emissions; only an empty selection
                // defaults to all.
                if (tagAdapter.selectedTag.isEmpty()) {
                    tagAdapter.selectedTag = all
                }
                tagAdapter.notifyDataSetChanged()
            }
        }
        viewModel.categoryBookList.observe(this) { state ->
            when (state) {
                is CategoryBookListState.Success -> {
                    val books = state.data.orEmpty()
                    if (state.isRefresh) {
                        // An empty first page shows the empty view and leaves the previous books
                        // and start unchanged.
                        if (books.isEmpty()) {
                            binding.loadingView2.showEmpty()
                            return@observe
                        }
                        bookAdapter.books = books
                        // start counts the books loaded so far. A first page of 20 gives 20, and a
                        // next page of 20 gives 40.
                        viewModel.start = books.size
                    } else {
                        bookAdapter.books = bookAdapter.books + books
                        viewModel.start += books.size
                    }
                    bookAdapter.notifyDataSetChanged()
                    binding.loadingView2.showContent()
                }
                is CategoryBookListState.Error -> binding.loadingView2.showError()
            }
        }
        viewModel.collapseTitle.observe(this) { binding.statusText.text = it }
        binding.loadingView2.showLoading()
        // Setting the sort puts it in the collapsed title and loads its first page.
        viewModel.type = viewModel.type
    }

    /** Shows the first page again for the sort and sub-category now chosen. */
    fun reloadBooks() {
        binding.loadingView2.showLoading()
        // The list is scrolled to the top, since the reload replaces every book shown.
        binding.recyclerView.scrollToPosition(0)
        // start is reset here too, because only a successful non-empty first page sets it again.
        viewModel.start = 0
        viewModel.getCateBooks(viewModel.type, viewModel.minor, false)
    }
}
