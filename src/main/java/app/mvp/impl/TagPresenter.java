/*
 * Loads tag lists for a kind, and paged books for a tag, into a TagBooksView. It shows cached
 * copies first, then network results fetched on an IO thread and handled on the main thread. Book
 * pages are handled by BookListObserver, which reads and writes loading and bookList here and adds
 * its subscription to disposables. The loading flag keeps book page requests from overlapping, and
 * detach cancels every pending request.
 */
package app.mvp.impl;

import androidx.annotation.NonNull;

import com.teltavik.romance.api.MMNetSend;
import com.teltavik.romance.model.BiaoQianBookList;
import com.teltavik.romance.model.biaoqian.BiaoQianRoot;

import app.util.CacheManager;
import app.util.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.rx.RxObserver;
import base.BasePresenter2;
import contract.TagBooksPresenter;
import contract.TagBooksView;

public final class TagPresenter extends BasePresenter2<TagBooksView> implements TagBooksPresenter{
    public final CompositeDisposable disposables = new CompositeDisposable();
    public boolean loading;
    public BiaoQianRoot cachedRoot;
    public BiaoQianBookList bookList;

    @Override
    public final boolean isLoading() {
        return loading;
    }

    @Override
    public final void loadTagBooks(final String kindGender, final int kindId,
               final boolean reload, final String kindTag,
               final int currentNetPage, final int pageSize) {

        // The call is ignored, not queued, while an earlier page request is unfinished;
        // BookListObserver clears the flag.
        if (loading) return;

        loading = true;
        // Replaced at once by the cache lookup, which may itself yield null.
        bookList = null;

        final String encodedTag = AppUtils.encode(kindTag);

        final String encodedGender = AppUtils.encode(kindGender);
        // The parts are joined without separators and the page is not included, so every page of a
        // tag shares this entry.
        final String cacheKey = "CACHE_KINDTAGBOOK"+kindId+encodedGender+encodedTag;

        bookList = (BiaoQianBookList) CacheManager.getInstance().get(cacheKey);
        // The cached list is shown at once only for a non-reload first page that holds at least
        // one book; it also stays in bookList as the fallback on error.
        if (!reload && currentNetPage == 0 && bookList != null
                && bookList.data != null && !bookList.data.isEmpty()){
            mView.showTagBooks(bookList , true);
        }

        MMNetSend.getInstance().getBiaoQianBooks(kindId,encodedTag,encodedGender,currentNetPage,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BookListObserver(this, reload, currentNetPage, cacheKey));
    }

    @Override
    public final void loadTags(int kindId) {
        // The key is "CACHE_BIAOQIAN" plus the kind id, so kind id 5 uses "CACHE_BIAOQIAN5".
        cachedRoot = (BiaoQianRoot) CacheManager.getInstance().get("CACHE_BIAOQIAN"+kindId);
        if (cachedRoot != null) mView.showTags(cachedRoot);

        MMNetSend.getInstance().getBiaoQian(kindId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        cachedRoot = (BiaoQianRoot)o;
                        mView.showTags(cachedRoot);
                        CacheManager.getInstance().update("CACHE_BIAOQIAN"+kindId , cachedRoot);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (cachedRoot == null){
                            mView.onTagsError();
                        }else {
                            mView.showTags(cachedRoot);
                        }
                    }
                });
    }

    @Override
    public void detach() {
        disposables.dispose();
    }
}
