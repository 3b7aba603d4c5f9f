/*
 * Loads a book's read info from the network, merges in the reading position saved locally, and
 * publishes the outcome as a BookInfoResult through result. It also uploads a list of books with
 * their read progress. Network work runs on the io scheduler and results arrive on the main
 * thread, where LiveData.setValue must be called.
 */
package com.teltavik.romance.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.teltavik.romance.api.MMNetSend
import com.teltavik.romance.model.Book
import com.teltavik.romance.model.ReadInfo
import com.teltavik.romance.model.remote.PostItem
import com.teltavik.romance.model.remote.PostResponse
import app.book.store.BookDao2
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.rx.RxObserver
import app.util.AppUtils

class BookInfoViewModel : ViewModel() {

    /**
     * Observers receive Success or Error; each new load overwrites the previous value.
     */
    val result = MutableLiveData<BookInfoResult>()
    // The read-info request, disposed when the view model is cleared.
    private val disposables = CompositeDisposable()

    fun loadReadInfo(bookId: String?) {
        MMNetSend.getInstance()
            .loadReadInfo(bookId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ReadInfo> {
                override fun onComplete() {}
                override fun onError(e: Throwable) {
                    result.value = BookInfoResult.Error(e)
                }
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }
                override fun onNext(t: ReadInfo) {
                    // 合并进度数据
                    result.value = BookInfoResult.Success(syncLocalBook(t))
                }
            })
    }

    private fun syncLocalBook(readInfo: ReadInfo?): ReadInfo? {
        // currChar and currPage are replaced by the local values only when the response has an id
        // and a local book with that id exists, so the local reading position wins over the
        // server's. Otherwise the response passes through unchanged, null included.
        readInfo?.data?._id?.let { id ->
            BookDao2.findBook(id)?.let { local ->
                readInfo.data.apply {
                    currChar = local.currChar
                    currPage = local.currPage
                }
            }
        }
        return readInfo
    }

    override fun onCleared() {
        disposables.clear()
    }

    /**
     * 批量提交书籍列表
     */
    fun postList(list: List<Book>?, type: Boolean) {
        // A null or empty list still sends a request, with no items.
        val postItems = ArrayList<PostItem>()
        if (!list.isNullOrEmpty()) {
            for (i in list.indices) {
                val item = PostItem()
                item.zs_id = list[i]._id
                // The chapter comes from the locally stored progress for that book id; type is 1
                // when the flag is true, else 0.
                item.chapter = AppUtils.getReadProgress(item.zs_id).chapter
                item.type = if (type) 1 else 0
                postItems.add(item)
            }
        }
        MMNetSend.getInstance()
            .postList(postItems)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxObserver<PostResponse>() {

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(bookList: PostResponse) {
                }

                override fun onError(e: Throwable) {
                }
            })
    }
}
