/*
 * Saves the first recommended book list locally: each book's reading position goes to
 * AppUtils.setCurrChar, and then every book is added to BookDao2. After that it sets
 * KEY_FIRST_LOAD and posts the list to the view model's bookCollected. A null list or a stream
 * error signals loadRecommendListFailed instead.
 */
package com.teltavik.romance.viewmodel

import com.teltavik.romance.model.RecommendList
import app.util.AppUtils
import app.util.PreferenceStore
import app.book.store.BookDao2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class BookListFirstObserver(private val viewModel: MainViewModel) : Observer<RecommendList?> {
    override fun onSubscribe(d: Disposable) {}
    override fun onNext(recommendList: RecommendList) {
        if (recommendList?.data != null) {
            for (book in recommendList.data) {
                // Only hasRead above 1 marks the book as read with currChar copied; a book with
                // hasRead 1 still has its position stored below.
                if (book.hasRead > 1) {
                    book.currChar = book.hasRead
                    book.readed = true
                }
                AppUtils.setCurrChar(book.hasRead, book._id)
            }
            for (book in recommendList.data) {
                BookDao2.add(book)
            }
            PreferenceStore.instance().putBoolean("KEY_FIRST_LOAD", true)
            viewModel.bookCollected.postValue(recommendList.data)
        } else {
            viewModel.loadRecommendListFailed.value = Any()
        }
    }

    override fun onError(e: Throwable) {
        viewModel.loadRecommendListFailed.value = Any()
    }

    override fun onComplete() {}
}
