package com.teltavik.romance.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.rx.RxObserver
import app.util.AppUtils
import com.teltavik.romance.api.MMNetSend
import com.teltavik.romance.model.BiaoQianBookList
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Pages through the books of one tag and sex in the chosen sort, 20 at a time. The screen moves
 * start on by the books it received.
 */
class TagBookListViewModel : ViewModel() {
    var sex = 0
    var tag = ""
    var type = RecommendViewModel.HOT
    var start = 0
    var loading = false
    private val limit = 20

    val data = MutableLiveData<TagBookListState>()

    /** isMore false reloads from the first page, true asks for the page after the shown books. */
    fun getBiaoQianBooks(isMore: Boolean) {
        // Only a load-more is dropped while a request runs. A reload always goes out, so two
        // replies can both arrive.
        if (isMore && loading) return
        // Only a reload resets start; a load-more uses the value the screen set.
        if (!isMore) start = 0
        loading = true
        // type and tag are encoded before they go into the request.
        MMNetSend.getInstance().getBiaoQianBooks(sex, AppUtils.encode(type), AppUtils.encode(tag), start, limit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxObserver<BiaoQianBookList>() {
                override fun onNext(list: BiaoQianBookList) {
                    loading = false
                    // A missing list becomes an empty one. The second argument is true when the
                    // shown books should be replaced.
                    data.value = TagBookListState.Success(list.data ?: listOf(), !isMore)
                }

                override fun onError(e: Throwable) {
                    loading = false
                    data.value = TagBookListState.Error(e)
                }
            })
    }
}
