package com.teltavik.romance.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.teltavik.romance.api.MMNetSend
import com.teltavik.romance.model.remote.CategoryIndexBean

import app.util2.CacheManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.rx.RxObserver

class HomeCategoryViewModel : ViewModel() {

    var sex = 0

    val data = MutableLiveData<HomeCategoryState>()

    /**
     * The cache is read on an IO coroutine while the network request starts in parallel, so either
     * result may be posted first.
     */
    fun getCategory() {
        var cate: CategoryIndexBean? = null
        viewModelScope.launch(Dispatchers.IO) {
            // cate is assigned on the coroutine, so onError sees it only once this lookup has run.
            cate = CacheManager.getInstance()["CACHE_CATEGORY$sex"] as? CategoryIndexBean
            if (cate != null) {
                data.postValue(HomeCategoryState.Success(cate))
            }

        }

        MMNetSend.getInstance().getHomeCategory(sex)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                object : RxObserver<CategoryIndexBean>() {
                    override fun onNext(ownerRoot: CategoryIndexBean) {
                        // value is set directly because observeOn delivers this on the main
                        // thread.
                        this@HomeCategoryViewModel.data.value = HomeCategoryState.Success(ownerRoot)
                        // Cached per sex, so each value keeps its own category data.
                        CacheManager.getInstance().put("CACHE_CATEGORY$sex", ownerRoot)
                    }

                    override fun onError(e: Throwable) {
                        if (cate == null)
                            this@HomeCategoryViewModel.data.value = HomeCategoryState.Error(e)
                    }
                })
    }

}
