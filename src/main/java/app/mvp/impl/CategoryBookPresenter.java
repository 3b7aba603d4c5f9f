/*
 * Loads paged category book lists and the category relation data for a CateBookView. In each case
 * it shows any cached copy first, then requests fresh data from MMNetSend on an IO thread and
 * handles it on the main thread. Successful results refresh the cache, and on failure the cached
 * copy is shown in place of an error when one exists. The loading flag and bookList are shared
 * with the book-list callbacks, and every subscription is collected in disposables so that detach
 * cancels them all.
 */
package app.mvp.impl;

import androidx.annotation.NonNull;

import com.teltavik.romance.api.MMNetSend;
import com.teltavik.romance.model.CateBookList;
import com.teltavik.romance.model.CateRelate;
import com.teltavik.romance.model.CateTypeList;

import app.util.CacheManager;
import app.util.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.rx.RxObserver;
import base.BasePresenter2;
import contract.CateBookPresenter;
import contract.CateBookView;

public final class CategoryBookPresenter extends BasePresenter2<CateBookView>
        implements CateBookPresenter {

    /**
     * Once detach has disposed this, any later subscription added to it is disposed at once, so
     * the presenter cannot load again afterwards.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set when a book page request starts and cleared in onNext or onError; while it is true,
     * loadCateBooks returns at once.
     */
    public boolean loading;
    public CateBookList bookList;

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public void loadCateBooks(final int gender, final String cateType, final String major,
                  final String minor, final int currentNetPage, final int pageSize,
                  final boolean reload) {

        // A second call made during a request is dropped, not queued.
        if (loading) return;

        loading = true;
        bookList = null;

        final String encodedType = AppUtils.encode(cateType);
        final String encodedMajor = AppUtils.encode(major);
        final String encodedMinor = AppUtils.encode(minor);

        // Page and page size are not part of the key, so it names one entry per gender and
        // category triple; only first pages are ever written to it.
        final String cacheKey = "CACHE_CATEBOOK_" +gender+"_"+encodedType+"_"+encodedMajor+"_"+encodedMinor;

        bookList = (CateBookList) CacheManager.getInstance().get(cacheKey);

        // The cached first page is shown at once only for a non-reload request of page 0 that
        // holds at least one book.
        if (!reload && currentNetPage == 0 && bookList != null && bookList.data != null && !bookList.data.isEmpty()){
            mView.showCateBooks(bookList,true);
        }

        MMNetSend.getInstance().getCateBooks(gender , encodedType,
                encodedMajor ,
                encodedMinor ,
                currentNetPage ,
                pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        bookList = (CateBookList) o;
                        // A reload shows the result even when it is empty and never calls
                        // onCateBooksEmpty.
                        if (reload) {
                            mView.showCateBooks(bookList , currentNetPage == 0);
                        }else{
                            if (isEmptyList(bookList)){
                                mView.onCateBooksEmpty();
                            }else{
                                mView.showCateBooks(bookList,currentNetPage==0);
                            }
                        }

                        // Only a non-empty first page from a non-reload request is cached, which
                        // matches the condition under which the cache is shown.
                        if (!reload && currentNetPage == 0 && !isEmptyList(bookList)){

                            CacheManager.getInstance().update(cacheKey,bookList);
                        }

                        loading = false;
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        loading = false;
                        // A first page falls back to the cached first page when one was found;
                        // otherwise, and for any later page, the error is reported.
                        if (isEmptyList(bookList) || currentNetPage != 0){
                            mView.onCateBooksError();
                        }else {
                            mView.showCateBooks(bookList,currentNetPage == 0);
                        }
                    }
                });
    }

    private boolean isEmptyList(CateBookList bookList) {
        return bookList == null || bookList.data == null || bookList.data.isEmpty();
    }

    public CateRelate cachedRelate;
    @Override
    public void loadCateRelate() {
        // Read and shown before the request is made, so a cached copy also serves as the fallback
        // in onError.
        cachedRelate = (CateRelate) CacheManager.getInstance().get("CACHE_CATE");
        if (cachedRelate != null) mView.showCateRelate(cachedRelate);

        MMNetSend.getInstance().getCateRelateType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        CateTypeList baseBean = (CateTypeList) o;
                        // Only the data part of the response is kept, shown and cached.
                        cachedRelate = baseBean.data;
                        mView.showCateRelate(cachedRelate);

                        CacheManager.getInstance().update("CACHE_CATE" , cachedRelate);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (cachedRelate == null){
                            mView.onCateRelateError();
                        }else {
                            mView.showCateRelate(cachedRelate);
                        }
                    }
                });
    }

    @Override
    public void detach() {
        disposables.dispose();
    }
}
