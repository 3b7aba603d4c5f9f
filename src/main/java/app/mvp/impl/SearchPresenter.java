/*
 * Drives the search screen: hot keywords, search results and related-search suggestions, each
 * fetched on the io scheduler and delivered to the SearchView on the main thread. Hot keywords are
 * shown from CacheManager first, then refreshed from the network and cached again, with hotList
 * holding whichever copy is current. All subscriptions gather in disposables, which detach
 * disposes.
 */
package app.mvp.impl;

import com.teltavik.romance.api.MMNetSend;
import com.teltavik.romance.model.RelateSearch;
import com.teltavik.romance.model.SearchBookList;
import com.teltavik.romance.model.SearchHotList;

import base.BasePresenter2;
import contract.SearchContract;
import contract.SearchView;
import app.util.CacheManager;
import app.util.NightModeHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class SearchPresenter extends BasePresenter2<SearchView> implements SearchContract {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public SearchHotList hotList;

    @Override
    public final void detach() {
        disposables.dispose();
    }

    @Override
    public final void loadHotKeys(int curr) {
        // The cache key appends NightModeHelper.getMode() to CACHE_SEARCHHOT, so each mode keeps
        // its own list.
        hotList = (SearchHotList) CacheManager.getInstance().get("CACHE_SEARCHHOT" + NightModeHelper.getMode());
        // A cached list with data is shown at once, before the request below, so the view may get
        // showHotKeys twice.
        if (hotList != null && hotList.data != null) {
            view.showHotKeys(hotList);
        }

        MMNetSend.getInstance().hotKeys(curr).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public final void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public final void onNext(Object data) {
                hotList = (SearchHotList) data;
            }

            @Override
            public final void onError(Throwable e) {
                // On failure, the cached list or a reply received before the error is still shown;
                // the error state appears only when neither has data.
                if (hotList != null && hotList.data != null) {
                    view.showHotKeys(hotList);
                } else {
                    view.showHotKeysError();
                }
            }

            @Override
            public final void onComplete() {
                // A reply without data is neither cached nor shown, so the cached copy stays on
                // screen.
                if (hotList.data == null) {
                    return;
                }

                CacheManager.getInstance().put("CACHE_SEARCHHOT" + NightModeHelper.getMode(), hotList);
                view.showHotKeys(hotList);
            }
        });
    }

    @Override
    public final void searchResults(String key) {
        MMNetSend.getInstance().resultList(key).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public final void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public final void onNext(Object data) {
                // The query is passed to the view together with its results.
                view.showSearchResults((SearchBookList) data, key);
            }

            @Override
            public final void onError(Throwable e) {
                // Failures go straight to the view; no earlier results are kept to fall back on.
                view.showSearchError();
            }

            @Override
            public final void onComplete() {

            }
        });
    }

    @Override
    public final void loadRelatedSearch(String key) {
        MMNetSend.getInstance().matchList(key).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public final void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public final void onNext(Object data) {
                view.showRelatedSearch((RelateSearch) data);
            }

            @Override
            public final void onError(Throwable e) {
                // Like searchResults, a failure goes straight to the view with no cached fallback.
                view.showRelatedSearchError();
            }

            @Override
            public final void onComplete() {

            }
        });
    }
}
