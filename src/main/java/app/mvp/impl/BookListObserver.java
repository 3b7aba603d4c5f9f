/*
 * Handles one page of tag books fetched by TagPresenter.loadTagBooks. It registers its
 * subscription with the presenter, stores the received list in the presenter, and then shows the
 * list, reports it empty or reports an error on the presenter's view. Finally it clears the
 * presenter's loading flag so that the next page request can start.
 */
package app.mvp.impl;

import androidx.annotation.NonNull;

import com.teltavik.romance.model.BiaoQianBookList;

import app.util.CacheManager;

import io.reactivex.disposables.Disposable;

import app.rx.RxObserver;

public final class BookListObserver extends RxObserver {

    public final TagPresenter presenter;
    /**
     * True for a reload: the result is shown as it is, even when empty, and it is not written to
     * the cache.
     */
    public final boolean refresh;
    public final int page;
    public final String cacheKey;

    public BookListObserver(TagPresenter presenter, boolean refresh, int page, String cacheKey) {
        this.presenter = presenter;
        this.refresh = refresh;
        this.page = page;
        this.cacheKey = cacheKey;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(@NonNull Object o) {
        presenter.bookList = (BiaoQianBookList) o;
        if (refresh){
            // The second argument is true only for page 0.
            presenter.mView.showTagBooks(presenter.bookList , page == 0);
        }else {

            if (presenter.bookList == null || presenter.bookList.data == null
                    || presenter.bookList.data.isEmpty()){
                presenter.mView.onTagBooksEmpty();
            }else {
                presenter.mView.showTagBooks(presenter.bookList , page == 0);
            }

            // Every non-reload result is written under cacheKey, whatever its page number.
            CacheManager.getInstance().update(cacheKey,presenter.bookList);
        }

        presenter.loading = false;
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // The flag is cleared before any view call so that a new loadTagBooks call is accepted.
        presenter.loading = false;
        // A first page falls back to whatever list the presenter holds, which may be the cached
        // one; a later page reports the error.
        if (presenter.bookList == null || presenter.bookList.data == null
                || presenter.bookList.data.isEmpty() || page != 0){
            presenter.mView.onTagBooksError();
        }else {
            presenter.mView.showTagBooks(presenter.bookList , page == 0);
        }
    }
}
