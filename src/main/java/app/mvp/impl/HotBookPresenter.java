/*
 * Loads the hot book list for one gender into a ShopView. It shows any cached copy first, then
 * shows the network result on the main thread once the stream completes. The cache entry is
 * refreshed as soon as a result arrives, and a failed request falls back to whatever list is held.
 */
package app.mvp.impl;

import com.teltavik.romance.api.MMNetSend;
import com.teltavik.romance.model.ShopItemRoot;

import app.util.CacheManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import base.BaseView;
import base.BasePresenter2;
import contract.ShopPresenter;
import contract.ShopView;

public final class HotBookPresenter extends BasePresenter2<ShopView>  implements ShopPresenter{
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Holds the cached list first, then any list received; both the error handler and the
     * completion handler read it.
     */
    public ShopItemRoot cachedRoot;

    @Override
    public void loadHotBooks(int gender) {
        // The key is the prefix followed by the gender, so gender 1 uses "CACHE_HOTLIST1".
        cachedRoot = (ShopItemRoot) CacheManager.getInstance().get("CACHE_HOTLIST"+gender);
        if (cachedRoot != null) mView.showHotBooks(cachedRoot);

        MMNetSend.getInstance()
                .hotBooks(gender)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        // The list is stored and cached here but not shown; onComplete does the
                        // showing.
                        cachedRoot = (ShopItemRoot) o;
                        CacheManager.getInstance().update("CACHE_HOTLIST"+gender,cachedRoot);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // If the stream failed after onNext, the fresh list is shown; otherwise
                        // the cached one is shown, if there is one.
                        if (cachedRoot == null){
                            mView.onHotBooksError();
                        }else {
                            mView.showHotBooks(cachedRoot);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (cachedRoot != null) {
                            BaseView baseView = mView;
                            if (baseView != null) {
                                mView.showHotBooks(cachedRoot);
                            }
                        }
                    }
                });
    }

    @Override
    public void detach() {
        disposables.dispose();
    }
}
