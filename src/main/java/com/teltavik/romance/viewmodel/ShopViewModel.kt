package com.teltavik.romance.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.rx.CoroutineLauncher
import app.rx.RxObserver
import app.util.CacheManager
import com.teltavik.romance.MMApp
import com.teltavik.romance.api.MMNetSend
import com.teltavik.romance.model.remote.HomeRecommendBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShopViewModel : ViewModel() {
    val data = MutableLiveData<ShopState>()

    var sex:Int=0

    fun getHomeData() {
        var root:HomeRecommendBean?=null
        var fresh = false
        // The cache read runs on IO and publishes on the main thread, only until the server's page
        // has arrived.
        val cacheRead = CoroutineLauncher.launch(viewModelScope, Dispatchers.IO) {
            // Key is per sex, e.g. sex 1 gives "CACHE_HOME1", matching the key written in onNext.
            root= CacheManager.getInstance(MMApp.getInstance()).get("CACHE_HOME"+sex) as? HomeRecommendBean
            root?.run {
                withContext(Dispatchers.Main) { if (!fresh) this@ShopViewModel.data.value = ShopState.Success(this@run) }
            }
        }
        MMNetSend.getInstance().getHomeData(sex)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxObserver<HomeRecommendBean>() {
                override fun onError(throwable: Throwable) {
                    // An error is shown only when no cached page was read; otherwise the cached
                    // page stays visible. The read is waited for before root is looked at.
                    viewModelScope.launch {
                        cacheRead.join()
                        if (root==null)
                            data.value = ShopState.Error(throwable)
                    }
                }

                override fun onNext(home: HomeRecommendBean) {
                    fresh = true
                    data.value =ShopState.Success(home)
                    CacheManager.getInstance(MMApp.getInstance()).put("CACHE_HOME"+sex, home)
                }
            })
    }
}
