/*
 * Fetches the list of rank types from the server and posts the outcome to data on the main thread
 * as a RankTypeState, either success or error. Nothing is cached or retried, and each call starts
 * a new request.
 */
package com.teltavik.romance.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.teltavik.romance.api.MMNetSend
import com.teltavik.romance.model.RankBaseBean

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import app.rx.RxObserver

class RankShareViewModel : ViewModel() {

    var sex = 0

    val data = MutableLiveData<RankTypeState>()

    /**
     * No cache is read, so observers get nothing until the request finishes.
     */
    fun getRankType() {
        MMNetSend.getInstance().rankType()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                object : RxObserver<RankBaseBean>() {
                    override fun onNext(rankTypes: RankBaseBean) {
                        this@RankShareViewModel.data.value = RankTypeState.Success(rankTypes)
                    }

                    override fun onError(e: Throwable) {
                        this@RankShareViewModel.data.value = RankTypeState.Error(e)
                    }
                }
            )
    }

}
