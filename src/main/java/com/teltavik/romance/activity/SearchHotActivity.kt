package com.teltavik.romance.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.Analytics
import app.mvp.impl.SearchPresenter
import com.teltavik.romance.base.BaseActivity
import com.teltavik.romance.databinding.ActivityRomanceSearchBinding
import com.teltavik.romance.list.adapter.SearchOldAdapter
import com.teltavik.romance.list.adapter.SearchRelateAdapter
import com.teltavik.romance.list.adapter.SearchResponseAdapter
import com.teltavik.romance.listener.CateSelectListener
import com.teltavik.romance.listener.SearchHotListener
import com.teltavik.romance.model.RelateSearch
import com.teltavik.romance.model.SearchBookList
import com.teltavik.romance.model.SearchHotBook
import com.teltavik.romance.model.SearchHotList
import com.yqxs.zsdrsdy.R
import contract.SearchView

/**
 * Search (extra "TYPE": the sex whose hot keywords show, 0 male, 1 female): hot keywords, live
 * suggestions while typing, and the results of a keyword with the keyword marked.
 */
class SearchHotActivity : BaseActivity(), SearchView, CateSelectListener, SearchHotListener {
    lateinit var binding: ActivityRomanceSearchBinding
    private val presenter = SearchPresenter()
    private val relateAdapter = SearchRelateAdapter(this)
    private val resultAdapter = SearchResponseAdapter(this)
    private val sex by lazy { intent.getIntExtra("TYPE", DEFAULT_TYPE) }

    companion object {
        /** The sex searched when the caller names none: male. */
        const val DEFAULT_TYPE = 0
    }

    /** The keyword whose results are shown or awaited; null while none is. */
    private var searched: String? = null
    /**
     * True while search() writes the keyword into the box, so the watcher does not take that write
     * for typing.
     */
    private var settingText = false

    override fun getLayoutId(): Int = R.layout.activity_romance_search

    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityRomanceSearchBinding.bind(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        binding.back.setOnClickListener { finish() }
        binding.oldRecycler.layoutManager = LinearLayoutManager(this)
        binding.oldRecycler.adapter = SearchOldAdapter()
        binding.relateRecycler.layoutManager = LinearLayoutManager(this)
        binding.relateRecycler.adapter = relateAdapter
        binding.resultRecycler.layoutManager = LinearLayoutManager(this)
        binding.resultRecycler.adapter = resultAdapter
        binding.hotTags.setOnTagClickListener { search(it) }
        binding.searchButton.setOnClickListener { search(binding.searchEdit.text.toString()) }
        binding.searchEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(binding.searchEdit.text.toString())
                true
            } else {
                false
            }
        }
        binding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (settingText) return
                // Any typing abandons the results shown or awaited. Later replies for the old
                // keyword are then dropped.
                searched = null
                binding.loading.visibility = View.GONE
                // Trimmed, so a box of only spaces counts as empty and brings the hot keywords
                // back.
                val key = s?.toString()?.trim().orEmpty()
                if (key.isEmpty()) {
                    binding.relateRecycler.visibility = View.GONE
                    binding.hotLayout.visibility = View.VISIBLE
                } else {
                    presenter.loadRelatedSearch(key)
                }
            }
        })
        // Retry only re-runs a keyword search; with none active, it does nothing.
        binding.loading.retryListener = View.OnClickListener { searched?.let { search(it) } }
        presenter.loadHotKeys(sex)
        // Any TYPE other than 0 is logged as "F".
        Analytics.logEvent("search_show", "tab", if (sex == 0) "M" else "F")
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    /** Shows the results of a keyword; an empty keyword is not searched. */
    private fun search(keyword: String) {
        val key = keyword.trim()
        if (key.isEmpty()) return
        searched = key
        // setText runs the watcher at once. Without the flag, the watcher would clear searched and
        // ask for suggestions for the keyword just searched.
        settingText = true
        binding.searchEdit.setText(key)
        // The cursor goes to the end; for "love" it lands at 4.
        binding.searchEdit.setSelection(key.length)
        settingText = false
        binding.hotLayout.visibility = View.GONE
        binding.relateRecycler.visibility = View.GONE
        binding.loading.visibility = View.VISIBLE
        binding.loading.showLoading()
        Analytics.logEvent("search_click", "key", key)
        presenter.searchResults(key)
    }

    override fun showHotKeys(hotList: SearchHotList) {
        binding.hotTags.setTags(hotList.data)
    }

    override fun showHotKeysError() {
        binding.hotTags.setTags(listOf())
    }

    override fun showSearchResults(bookList: SearchBookList, key: String) {
        // A reply for any keyword but the current one is stale, because the user typed or searched
        // again, and is dropped.
        if (key != searched) return
        resultAdapter.keyword = key
        // A null list counts as no results and shows the empty state.
        resultAdapter.books = bookList.data ?: listOf()
        resultAdapter.notifyDataSetChanged()
        if (resultAdapter.books.isEmpty()) binding.loading.showEmpty() else binding.loading.showContent()
    }

    override fun showSearchError() {
        // Once the user is typing again, a failed search is not shown.
        if (searched != null) binding.loading.showError()
    }

    override fun showRelatedSearch(relateSearch: RelateSearch) {
        // Suggestions that arrive after a search started are dropped, so they do not change the
        // lists while results show.
        if (searched != null) return
        relateAdapter.keywords = relateSearch.data ?: listOf()
        relateAdapter.notifyDataSetChanged()
        val any = relateAdapter.keywords.isNotEmpty()
        binding.relateRecycler.visibility = if (any) View.VISIBLE else View.GONE
        // With no suggestions, the hot keywords come back instead of a blank list.
        binding.hotLayout.visibility = if (any) View.GONE else View.VISIBLE
    }

    override fun showRelatedSearchError() {
        binding.relateRecycler.visibility = View.GONE
    }

    /** A tapped suggestion is searched. */
    override fun openCateBook(name: String, b: Boolean) {
        search(name)
    }

    override fun openBook(book: SearchHotBook) {
        Analytics.logEvent("search_result_click", "book_id", book._id)
        BookInfoActivity.start(this, book._id)
    }
}
