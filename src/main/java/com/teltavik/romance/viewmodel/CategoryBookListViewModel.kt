/*
 * Drives a category book screen: it loads the category filter tree and paged book lists for the
 * current sex, major, type and minor, and exposes each outcome as LiveData states. Each load posts
 * any cached first page at once, then requests the server and posts its result, caching fresh
 * non-empty first pages. Errors are posted only when nothing cached was shown. Setting type or
 * minor resets start and reloads, and a loading flag lets only one book request run at a time.
 */
package com.teltavik.romance.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.teltavik.romance.MMApp
import com.teltavik.romance.api.MMNetSend
import com.teltavik.romance.model.CateBookList
import com.teltavik.romance.model.CateRelate
import com.teltavik.romance.model.CateTypeList
import com.yqxs.zsdrsdy.R

import app.util.AppUtils
import app.util.CacheManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import app.rx.RxObserver

class CategoryBookListViewModel : ViewModel() {

    /**
     * Sent with each book request and part of its cache key.
     */
    var sex = 0

    val categoryRelate = MutableLiveData<CategoryRelateState>() //大类分类和 二级分类 筛选
    val categoryBookList = MutableLiveData<CategoryBookListState>() //分类的下的book列表
    val collapseTitle = MutableLiveData("")

    /**
     * Offset sent with each book request; both setters below reset it to 0.
     */
    var start = 0
    private var limit = 20
    /**
     * Set when a book request starts and cleared in both onNext and onError; while it is true,
     * getCateBooks returns at once.
     */
    var loading = false

    var major: String = ""
    var type: String = "hot"
        set(value) {
            field = value
            //重置数据
            start = 0
            // Loads wait until major is set, so major should be assigned before type; the minor
            // setter has no such check.
            if (major.isEmpty()) return
            refreshTitle()
            getCateBooks(type, minor, false)
        }
    var minor: String = ""
        set(value) {
            field = value
            //重置数据
            start = 0
            refreshTitle()
            getCateBooks(type, minor, false)
        }

    /**
     * Loads the filter tree as soon as the view model is created.
     */
    init {
        getCateRelateType()
    }

    /**
     * True for a null result and for a null or empty data list.
     */
    fun isEmpty(data: CateBookList?): Boolean {
        if (data == null || data.data.isNullOrEmpty()) {
            return true
        }
        return false
    }

    private fun refreshTitle() {
        val mainType = when (type) {
            "hot" ->
                MMApp.getResourceString(R.string.hotbook)
            "new" ->
                MMApp.getResourceString(R.string.newbook)
            "end" ->
                MMApp.getResourceString(R.string.book_completed)
            "score" ->
                MMApp.getResourceString(R.string.good_reputation)
            "focus" ->
                MMApp.getResourceString(R.string.collect)
            else -> ""
        }
        // An empty minor shows the "all" label, so type "new" with minor "" gives the newbook
        // text, then " · ", then the mastertagsall text.
        val subType = if (minor.isEmpty()) MMApp.getResourceString(R.string.mastertagsall) else minor

        collapseTitle.postValue("$mainType · $subType")
    }

    fun getCateBooks(type: String, minor: String, isMore: Boolean) {
        val major = major
        // A call made while a request is pending is dropped, not queued, so a filter change at
        // that moment does not reload.
        if (loading) return
        this@CategoryBookListViewModel.loading = true
        val tmpType = AppUtils.encode(type)
        val tmpMajor = AppUtils.encode(major)
        val tmpMinor = AppUtils.encode(minor)
        // Each filter value is encoded and the parts are joined by underscores, so every sex and
        // filter combination has its own cached first page.
        val key = "CACHE_CATEBOOK_" + sex + "_" + tmpType + "_" + tmpMajor + "_" + tmpMinor
        val categories = CacheManager.getInstance()[key] as? CateBookList
        // The cached page is shown only for a fresh first-page load, and it is marked as a first
        // page.
        if (!isMore && start == 0 && categories != null && !categories.data.isNullOrEmpty()) {
            categoryBookList.postValue(CategoryBookListState.Success(categories.data, true))
        }
        var value = tmpMinor
        // The "all" label is sent as an empty value.
        if (minor == MMApp.getResourceString(R.string.mastertagsall))
            value = "" // 代表全部
        // Whether this request is for the first page, fixed now: a cached first page shown
        // meanwhile moves start on.
        val first = start == 0
        MMNetSend.getInstance().getCateBooks(sex, tmpType, tmpMajor, value, start, limit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxObserver<CateBookList>() {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(catebooks: CateBookList) {
                    // Further pages are posted even when empty; a fresh load posts only non-empty
                    // results and otherwise leaves what is already shown.
                    if (isMore) {
                        categoryBookList.postValue(CategoryBookListState.Success(catebooks.data, first))
                    } else {
                        if (!isEmpty(catebooks))
                            categoryBookList.postValue(CategoryBookListState.Success(catebooks.data, first))
                    }
                    // Only a fresh, non-empty first page is cached.
                    if (!isMore && first && !isEmpty(catebooks)) {
                        CacheManager.getInstance().put(key, catebooks)
                    }
                    this@CategoryBookListViewModel.loading = false
                }

                override fun onError(e: Throwable) {
                    this@CategoryBookListViewModel.loading = false
                    // The error is posted unless cached books were shown for this fresh load; a
                    // failed further page is always posted.
                    if (isMore || isEmpty(categories)) {
                        categoryBookList.postValue(CategoryBookListState.Error(e))
                    }
                }

            })
    }

    /**
     * Posts the cached filters at once, then the server's filters; an error is posted only when no
     * cached filters were shown.
     */
    fun getCateRelateType() {
        val cateType = CacheManager.getInstance()["CACHE_CATE"] as? CateRelate
        if (cateType != null) {
            categoryRelate.postValue(CategoryRelateState.Success(cateType))
        }
        MMNetSend.getInstance().getCateRelateType()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxObserver<CateTypeList>() {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(cates: CateTypeList) {
                    val result = cates.data
                    categoryRelate.postValue(CategoryRelateState.Success(result))
                    // Stored under one fixed key that every sex shares.
                    CacheManager.getInstance().put("CACHE_CATE", cates.data)
                }

                override fun onError(e: Throwable) {
                    if (cateType == null) {
                        categoryRelate.postValue(CategoryRelateState.Error(e))
                    }
                }
            })
    }

}
