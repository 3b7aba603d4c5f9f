/*
 * Shows a book's detail screen: it reads a book id from the launching intent, asks
 * BookInfoViewModel to load it, and fills the layout when the result LiveData emits. A Success
 * carrying non-null data with code 0 is passed to BookDao2.update, then drives the cover load,
 * text fields, status badge, tags, and the collect, read and listen button listeners. Any other
 * Success shows the error container, and an Error shows the loading view's error state. The sex
 * field is set in the observer and read later by the tag click handler, and onResume refreshes the
 * collect button each time the screen returns.
 */
package com.teltavik.romance.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.teltavik.romance.MMApp
import com.teltavik.romance.base.BaseActivity
import com.teltavik.romance.databinding.ActivityBookInfoBinding
import com.teltavik.romance.viewmodel.BookInfoResult
import com.teltavik.romance.viewmodel.BookInfoViewModel
import com.yqxs.zsdrsdy.R
import app.book.store.BookDao2
import analytics.Analytics
import app.common.DateUtils
import com.teltavik.romance.view.TagsView.OnTagClickListener

class BookInfoActivity : BaseActivity() {

    /**
     * Null when the intent has no KEY_BOOK_ID extra; Launcher.start writes that extra, and the
     * value is read once, on first access.
     */
    val bookId: String? by lazy {
        intent.getStringExtra("KEY_BOOK_ID")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_book_info
    }

    /**
     * binding is lateinit, so onCreate can use it only after super.onCreate, and only if bindView
     * has run by then.
     */
    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityBookInfoBinding.bind(view)
    }

    // 用于从tag点击进小说列表
    private var sex = 0

    val viewModel: BookInfoViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window lays out edge to edge from the start; the
        // listener set next receives the root view's insets.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)

        val listener = BookInfoThemeListener(this)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, listener)

        binding.loading.showLoading()

        // Loading starts before the observer is attached; LiveData hands the latest value to the
        // observer once the activity is started, so an early result is still delivered.
        viewModel.loadReadInfo(bookId)
        binding.loading.retryListener = BookInfoClickListener(this, 0)
        val res = viewModel.result

        res.observe(this, Observer {
            if (it is BookInfoResult.Error) {
                binding.loading.showError()
            }
            if (it is BookInfoResult.Success) {
                binding.loading.hide()
                val data = it.data
                // A missing payload and a non-zero code both count as failure: the buttons and
                // content are hidden and the error container shows, unlike the Error branch, which
                // uses the loading view.
                if (data?.data == null || data.code != 0) {
                    binding.buttonContainer.visibility = View.GONE
                    binding.content.visibility = View.GONE
                    binding.errorContainer.visibility = View.VISIBLE
                    return@Observer
                }
                binding.buttonContainer.visibility = View.VISIBLE
                binding.content.visibility = View.VISIBLE
                binding.errorContainer.visibility = View.GONE
                val bookDetail = data.data
                BookDao2.update(bookDetail)
                val requestBuilder = Glide.with(this)
                    .asBitmap()
                    .load(bookDetail.cover)
                val target = PaletteCoverTarget(this)
                requestBuilder.into(target)
                val bookTitle = bookDetail.title
                binding.name.text = bookTitle
                val authorInfo = getString(R.string.author) + ": " + bookDetail.author
                binding.author.text = authorInfo

                // "m" maps to 0 with the man icon, and any other value maps to 1 with the woman
                // icon; the value is kept for the tag click handler below.
                sex = if (bookDetail.gender != "m") 1 else 0
                val icon = if (bookDetail.gender == "m") R.drawable.ic_man_novel
                else R.drawable.ic_woman_novel
                binding.sex.setImageResource(icon)

                val majorCate = bookDetail.majorCate
                val minorCate = bookDetail.minorCate
                val wordCount = bookDetail.wordCount
                val builder = StringBuilder()
                // A separator is added only when something already precedes it, so an empty
                // majorCate gives no leading bar, and "A" plus "B" gives "A | B".
                if (majorCate.isNotEmpty()) {
                    builder.append(bookDetail.majorCate)
                }
                if (minorCate.isNotEmpty()) {
                    if (builder.isNotBlank()) {
                        builder.append(" | ")
                    }
                    builder.append(bookDetail.minorCate)
                }
                if (wordCount > 0) {
                    if (builder.isNotBlank()) {
                        builder.append(" | ")
                    }
                    builder.append(
                        if (wordCount / 10000 > 0) {
                            String.format(
                                MMApp.getResString(R.string.million_of_word),
                                (wordCount / 10000f + 0.5).toInt()
                            )
                        } else {
                            String.format(
                                MMApp.getResString(R.string.one_word),
                                if (wordCount < 0) 0 else wordCount
                            )
                        }
                    )
                }
                binding.otherInfo.text = builder.toString()
                // The raw score is divided by 10 for the label and by 20 for the stars, so 85
                // shows "8.5" and a rating of 4.25.
                val score = String.format("%.1f", bookDetail.score / 10f)
                binding.score.text = score
                val ratingScore = bookDetail.score / 20f
                binding.ratingBar.rating = ratingScore
                val updatedTime = DateUtils.formatTime(bookDetail.updated)
                binding.updateTime.text = updatedTime
                // formatCount returns the number and its unit separately so they can fill two
                // views.
                val readInfo = formatCount(bookDetail.userCount)
                binding.readNum.text = readInfo.first
                binding.readNumUnit.text = readInfo.second
                val collectInfo = formatCount(bookDetail.userFocus)
                binding.collectNum.text = collectInfo.first
                binding.collectNumUnit.text = collectInfo.second
                val latestChapterInfo =
                    getString(R.string.speed_bk_new_chapters_deeps) + ": " + bookDetail.chapterLast
                binding.newChapter.text = latestChapterInfo
                // Statuses 0, 1 and 2 each get a label and a background; any other value hides the
                // badge, and nothing here makes it visible again.
                when (bookDetail.status) {
                    // 连载中
                    0 -> {
                        binding.status.text = getString(R.string.book_in_writ)
                        binding.status.background =
                            getDrawable(R.drawable.shape_book_state_in_writing)
                    }
                    // 已完结
                    1 -> {
                        binding.status.text = getString(R.string.end)
                        binding.status.background = resources.getDrawable(R.drawable.shape_book_completed)

                    }
                    // 暂停更新
                    2 -> {
                        binding.status.text = getString(R.string.book_status_stop)
                        binding.status.background =
                            resources.getDrawable(R.drawable.shape_book_state_stop)
                    }
                    else -> {
                        binding.status.isVisible = false
                    }
                }
                // Null and blank entries are filtered only to decide visibility; setTags still
                // receives the unfiltered bookDetail.tags.
                var tags = bookDetail.tags
                val strArray = tags?.let { strings ->
                    strings.filterNotNullTo(ArrayList()).filter {
                        it.isNotBlank()
                    }
                }
                if (strArray.isNullOrEmpty()) {
                    binding.tags.isVisible = false
                } else {
                    binding.tags.isVisible = true
                    binding.tags.setTags(bookDetail.tags)
                }
                // The observer runs only after the activity starts, so this call comes after the
                // one in onCreate and passes TagClickCallback with the loaded detail.
                val listener = TagClickCallback(this, bookDetail)
                binding.tags.setOnTagClickListener(listener)

                binding.intro.text = bookDetail.intro
                // One listener class serves all three buttons; the extra argument (none, 1 or 2)
                // is what tells the instances apart.
                val collectListener = BookInfoButtonListener(this, bookDetail)
                binding.collect.setOnClickListener(collectListener)
                val readListener = BookInfoButtonListener(this, bookDetail, 1)
                binding.read.setOnClickListener(readListener)
                val listenListener = BookInfoButtonListener(this, bookDetail, 2)
                binding.listen.setOnClickListener(listenListener)

                // Logged only after a successful render, once per Success emission.
                Analytics.logEventWithParams(
                    "book_intro_show",
                    "book_id", bookDetail._id,
                    "book_tit", bookDetail.title
                )
            }
        })

        // Set during onCreate, before any result arrives; sex is read at click time, so it is sent
        // as 0 until a Success has set it.
        binding.tags.setOnTagClickListener(object : OnTagClickListener {
            override fun onTagClick(tag: String) {
                Analytics.logEventWithParam("book_intro_click", "tag", tag)
                val intent = Intent(this@BookInfoActivity, BiaoQianActivity::class.java)
                intent.putExtra("TAG_START", tag)
                intent.putExtra("TAG_SEX", sex)
                intent.putExtra("FROM_INFO", true)
                startActivity(intent)
            }
        })

        binding.feedback.setOnClickListener(BookInfoClickListener(this, 1))

        binding.back.setOnClickListener(BookInfoClickListener(this, 2))
    }

    // 大于1000时以万为单位显示
    private fun formatCount(num: Int): Pair<String, String> {
        // Counts above 1000 become ten-thousands with one decimal, so 25000 gives ("2.5", wan_1),
        // while 1000 stays ("1000", "").
        return if (num > 1000) {
            String.format("%.1f", num / 10000f) to getString(R.string.wan_1)
        } else {
            "$num" to ""
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a collect change made on another screen shows when the user
        // comes back; it checks bookId from the intent, not the loaded detail.
        updateCollectButton()
    }

    fun updateCollectButton() {
        // The label and the top compound drawable both follow the same collected flag.
        val hasCollect = BookDao2.isCollected(bookId)
        binding.collect.text = getString(if (hasCollect) R.string.cancel_like else R.string.like_this_book)
        val img = getDrawable(
            if (hasCollect) {
                R.drawable.ic_remove_from_shelf
            } else {
                R.drawable.ic_add_to_shelf
            }
        )
        binding.collect.setCompoundDrawablesWithIntrinsicBounds(null, img, null, null)
    }

    companion object Launcher {
        /**
         * The id is stored under KEY_BOOK_ID, the key that bookId reads; a null id is passed
         * through as is.
         */
        fun start(context: Context, bookId: String?) {
            val intent = Intent(context, BookInfoActivity::class.java)
            intent.putExtra("KEY_BOOK_ID", bookId)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in bindView; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityBookInfoBinding
}
