/*
 * Handles three buttons of a book's info screen, picked by action: 0 toggles the book on the
 * shelf, 1 opens it for reading and any other value opens it in listen mode. Each branch logs an
 * analytics event first; the shelf toggle then updates storage and the view model, refreshes the
 * collect button and posts a BookshelfRefreshEvent so other screens reload.
 */
package com.teltavik.romance.activity

import android.view.View
import com.teltavik.romance.model.Book
import com.yqxs.zsdrsdy.R
import app.book.store.BookDao2
import org.greenrobot.eventbus.EventBus
import app.book.store.BookDao2 as BookDao
import event.BookshelfRefreshEvent
import analytics.Analytics
import app.common.AdHelper
import app.common.ToastUtils

class BookInfoButtonListener(
    private val activity: BookInfoActivity,
    private val book: Book,
    private val action: Int = 0
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // The data field records the intended change and is logged before the shelf limit
                // check, so a refused add is still tracked.
                val onShelf = BookDao2.isOnShelf(book._id)
                Analytics.trackEvent(
                    "book_intro_shelf",
                    "book_id", book._id,
                    "book_tit", book.title,
                    "data", if (onShelf) "del" else "add"
                )

                val viewModelLazy = activity.viewModel

                if (onShelf) {
                    val bookList:MutableList<Book> = mutableListOf()

                    bookList.add(book)
                    val viewModel = viewModelLazy
                    // postList gets a one-book list with true on removal and false on addition.
                    viewModel.postList(bookList, true)

                    BookDao2.removeFromShelf(book)
                    ToastUtils.showToast(R.string.toast_like_no)
                } else {
                    // Adds stop at 200 shelved books; the return skips saving, the collect button
                    // update and the refresh event.
                    if (BookDao2.shelfCount() >= 200) {
                        ToastUtils.showToast(R.string.book_is_too_many)
                        return
                    }
                    // BookDao is an import alias of BookDao2, so the book is saved through the
                    // same store before it is put on the shelf.
                    BookDao.save(book)

                    val bookList:MutableList<Book> = mutableListOf()
                    bookList.add(book)
                    val viewModel = viewModelLazy

                    viewModel.postList(bookList, false)

                    BookDao2.addToShelf(book)
                    ToastUtils.showToast(R.string.toast_like_it)
                }
                activity.updateCollectButton()

                EventBus.getDefault().post(BookshelfRefreshEvent())
            }
            1 -> {
                Analytics.trackEvent("book_intro_read", "book_id", activity.bookId, "book_tit", book.title)
                AdHelper.prepareAd()
                book.readed = true
                ReadBookActivity.start(activity, book, false)
            }
            else -> {
                Analytics.trackEvent("book_intro_listen", "book_id", activity.bookId, "book_tit", book.title)
                AdHelper.prepareAd()
                // Unlike the read button, listening marks the book as read only when it is already
                // on the shelf.
                if (BookDao2.isOnShelf(book._id)) {
                    book.readed = true
                }
                ReadBookActivity.start(activity, book, true)
            }
        }
    }
}
