package com.teltavik.romance.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.teltavik.romance.api.MMNetSend
import com.teltavik.romance.model.remote.CategoryIndexBean

import app.util.CacheManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.rx.RxObserver

class HomeCategoryViewModel : ViewModel() {

    var sex = 0

    val data = MutableLiveData<HomeCategoryState>()

    /**
     * The cache is read on an IO coroutine while the network request starts in parallel; either
     * result may come first, and the cached categories are shown only until the server's arrive.
     */
    fun getCategory() {
        var cate: CategoryIndexBean? = null
        var fresh = false
        val cacheRead = viewModelScope.launch(Dispatchers.IO) {
            // cate is assigned on the coroutine, so onError waits for this lookup before reading it.
            cate = CacheManager.getInstance()["CACHE_CATEGORY$sex"] as? CategoryIndexBean
            if (cate != null) {
                withContext(Dispatchers.Main) { if (!fresh) data.value = HomeCategoryState.Success(cate) }
            }

        }

        MMNetSend.getInstance().getHomeCategory(sex)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                object : RxObserver<CategoryIndexBean>() {
                    override fun onNext(categories: CategoryIndexBean) {
                        // value is set directly because observeOn delivers this on the main
                        // thread.
                        fresh = true
                        this@HomeCategoryViewModel.data.value = HomeCategoryState.Success(categories)
                        // Cached per sex, so each value keeps its own category data.
                        CacheManager.getInstance().put("CACHE_CATEGORY$sex", categories)
                    }

                    override fun onError(e: Throwable) {
                        viewModelScope.launch {
                            cacheRead.join()
                            if (cate == null)
                                this@HomeCategoryViewModel.data.value = HomeCategoryState.Error(e)
                        }
                    }
                })
    }

}
