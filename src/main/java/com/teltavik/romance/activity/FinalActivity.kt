/*
 * Shows an end-of-book screen for the presenter's last book: its title, a grid of further books,
 * and buttons to go home, add the book to the shelf or open the rankings. initView hands the
 * launch intent to the presenter and builds the grid. initData reads the last book back, requests
 * the list, and hides the collect button when the book is already shelved. showEndBookList fills
 * the adapter, and a tapped book opens its info page.
 */
package com.teltavik.romance.activity

import analytics.Analytics
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import app.mvp.impl.EndBookListPresenter
import app.mvp.impl.EndBookListView
import com.teltavik.romance.RomanceMainActivity
import com.teltavik.romance.base.BaseMVPActivity
import com.teltavik.romance.fragment.SpacesItemDecoration
import com.teltavik.romance.list.adapter.FinalAdapter
import com.teltavik.romance.model.Book
import com.teltavik.romance.model.EndBooKlist
import com.teltavik.romance.model.ShopBook
import com.yqxs.zsdrsdy.R
import app.book.store.BookDao2 as BookDao
import event.BookshelfRefreshEvent
import org.greenrobot.eventbus.EventBus
import com.teltavik.romance.listener.ShopListener
import mvp.BasePresenter
import app.mvp.impl.FinalPresenter
import app.util.NightModeHelper
import app.book.store.BookDao2
import app.common.ToastUtils

class FinalActivity : BaseMVPActivity<BasePresenter<*>>(), EndBookListView, ShopListener {
    /**
     * Created in initView, and also created by showEndBookList if it is still null.
     */
    @JvmField
    var adapter: FinalAdapter? = null
    /**
     * The latest list from showEndBookList, also handed to the adapter.
     */
    @JvmField
    var books: List<ShopBook>? = null
    @JvmField
    var title: String? = null

    @BindView(R.id.recyclerBooks)
    lateinit var recyclerBooks: RecyclerView

    @BindView(R.id.collect)
    lateinit var collect: TextView

    @BindView(R.id.tvTitle)
    lateinit var tvTitle: TextView

    /**
     * Logs the tap with the book id, then opens that book's info page; a null book throws at the
     * !!.
     */
    override fun onBookClick(book: ShopBook?, hideCollect: Boolean) {
        Analytics.logEventWithParam("yuedu_lastpg_click", "book_id", book!!._id)
        BookInfoActivity.start(this, book._id)
    }

    @OnClick
    fun onClick(view: View) {
        // Every branch except back logs yuedu_lastpg_click with the last book's id and a fuc value
        // naming the button, so getLastBook must be non-null here.
        when (view.id) {
            R.id.back -> finish()
            R.id.backtoParent -> {
                Analytics.logEventWithTwoParams(
                    "yuedu_lastpg_click", "book_id",
                    (presenter as EndBookListPresenter).getLastBook()!!._id, "fuc", "back_home"
                )
                // Opens the main activity on page 0 without finishing this screen.
                startActivity(Intent(this, RomanceMainActivity::class.java).putExtra("page", 0))
            }

            R.id.collect -> {
                Analytics.logEventWithTwoParams(
                    "yuedu_lastpg_click", "book_id",
                    (presenter as EndBookListPresenter).getLastBook()!!._id, "fuc", "add_favor"
                )
                Analytics.logEventWithThreeParams(
                    "book_intro_shelf", "book_id",
                    (presenter as EndBookListPresenter).getLastBook()!!._id, "book_tit",
                    (presenter as EndBookListPresenter).getLastBook()!!.title, "data", "add"
                )
                // The add is refused only above 200 books, so at exactly 200 it still goes ahead.
                if (BookDao2.count() > 200) {
                    ToastUtils.show(R.string.book_is_too_many)
                    return
                }
                // BookDao is an import alias of BookDao2, so this save and the add below use the
                // same store.
                BookDao.save((presenter as EndBookListPresenter).getLastBook())
                val temps: MutableList<Book?> = ArrayList()
                // bookShelf takes a list, so the one book is wrapped in a list first.
                temps.add((presenter as EndBookListPresenter).getLastBook())
                (presenter as EndBookListPresenter).bookShelf(temps, false)
                BookDao2.add((presenter as EndBookListPresenter).getLastBook())
                ToastUtils.show(R.string.toast_like_it)
                // Hiding the button stops a second add from this screen, and the posted event
                // tells shelf listeners to refresh.
                collect.visibility = View.GONE
                EventBus.getDefault().post(BookshelfRefreshEvent())
            }

            R.id.muchmore -> {
                Analytics.logEventWithTwoParams(
                    "yuedu_lastpg_click", "book_id",
                    (presenter as EndBookListPresenter).getLastBook()!!._id, "fuc", "more"
                )
                // The default comes from the night-mode helper: female gives 1, otherwise 0.
                var gender = if (NightModeHelper.isFemale()) 1 else 0
                try {
                    // A null book or gender, or a gender that isn't a number, throws here. That is
                    // swallowed, and the default is kept.
                    gender = (presenter as EndBookListPresenter).getLastBook()!!.gender!!.toInt()
                } catch (e: Exception) {
                }
                // The rank page gets the gender as sex, and startType is empty; for example, a
                // last book with gender "1" sends 1.
                val intent = Intent(this, RankActivity::class.java)
                intent.putExtra("sex", gender)
                intent.putExtra("startType", "")
                startActivity(intent)
            }

            else -> {}
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_done
    }

    /**
     * Every presenter use here casts to EndBookListPresenter, so FinalPresenter must be one, or
     * each cast throws.
     */
    override fun createPresenter(): BasePresenter<*>? {
        return FinalPresenter()
    }

    override fun initData() {
        // The title and the shelf check both need getLastBook to be non-null, or the !! throws.
        title = (presenter as EndBookListPresenter).getLastBook()!!.title
        (presenter as EndBookListPresenter).getLastPage(if (NightModeHelper.isFemale()) 1 else 0)
        tvTitle.text = title
        // forbid is true when the book is already on the shelf, which hides the collect button.
        val forbid: Boolean = BookDao2.isOnShelf((presenter as EndBookListPresenter).getLastBook()!!._id)
        collect.visibility = if (forbid) View.GONE else View.VISIBLE
    }

    override fun initView() {
        (presenter as EndBookListPresenter).handleIntent(intent)
        Analytics.logEvent("yuedu_lastpg_show")
        adapter = FinalAdapter(this)
        recyclerBooks.layoutManager = NonScrollingGridLayoutManager(this)
        recyclerBooks.adapter = adapter
        recyclerBooks.addItemDecoration(SpacesItemDecoration(4, 16))
    }

    override fun showEndBookList(klist: EndBooKlist?) {
        // A null list or null data is ignored, so the grid stays as it was.
        if (klist != null && klist.data != null) {
            books = klist.data
            // Covers a call that comes before initView has built the adapter; this path adds no
            // spacing decoration.
            if (adapter == null) {
                adapter = FinalAdapter(this)
                recyclerBooks.layoutManager = NonScrollingGridLayoutManager(this)
                recyclerBooks.adapter = adapter
            }
            adapter!!.books = books
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Errors are ignored, so the grid keeps whatever it showed before.
     */
    override fun onError() {}
}
