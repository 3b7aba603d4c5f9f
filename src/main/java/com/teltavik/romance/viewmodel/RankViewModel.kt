/*
 * Loads a ranking list for one type and sex into data, publishing a cached copy when it has data
 * and then the server's answer, which is cached again; rankTypes maps a rank id to its display
 * name.
 */
package com.teltavik.romance.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.rx.CoroutineLauncher
import app.rx.RxObserver
import app.thread.TaskRunner
import app.util.CacheManager
import com.teltavik.romance.MMApp
import com.teltavik.romance.api.MMNetSend
import com.teltavik.romance.model.HotRankData
import com.teltavik.romance.model.RankTypeSmallBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Job

class RankViewModel : ViewModel() {
    var rankTypes = emptyList<RankTypeSmallBean>()
    var currentType: String? = null

    val data = MutableLiveData<RankListState>()

    /**
     * Part of both the request and the cache key, so it must be set before getRankList is called.
     */
    var sex:Int=0

    fun getRankList(type: String): Job {
        return CoroutineLauncher.launch(viewModelScope) {
            currentType = type
            // Shared by the cache read and the network callbacks; it decides whether a failure
            // shows an error or republishes the last list.
            var hotRoot: HotRankData? = null
            // Show the cached list first, then replace it with the network result
            CoroutineLauncher.launch(this) {
                // The key joins type and sex, e.g. type "3" with sex 1 gives "CACHE_BANDDAN31"; a
                // cached value of another class reads as null.
                hotRoot = (CacheManager.getInstance(MMApp.getInstance()).get("CACHE_BANDDAN" + type + sex) as? HotRankData)
                if (hotRoot?.data != null)
                    data.value = RankListState.Success(hotRoot)
            }
            MMNetSend.getInstance().topBooks(type, sex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : RxObserver<HotRankData>() {
                    override fun onError(throwable: Throwable) {
                        if (hotRoot == null) {
                            data.value = RankListState.Error(throwable)
                        } else {
                            data.value = RankListState.Success(hotRoot)
                        }
                    }

                    override fun onNext(rankData: HotRankData) {
                        hotRoot = rankData
                        data.value = RankListState.Success(rankData)
                        // The cache write is handed to TaskRunner rather than done inside this
                        // callback.
                        TaskRunner.execute { CacheManager.getInstance(MMApp.getInstance()).put("CACHE_BANDDAN" + type + sex, hotRoot) }

                    }
                })
        }
    }

    /**
     * Linear search of rankTypes that returns the first match's name, or "" when no id matches or
     * that name is null.
     */
    fun getRankName(id: String): String {
        var result = ""
        for (item in rankTypes) {
            if (item.id == id) {
                result = item.name ?: ""
                break
            }
        }
        return result
    }
}
