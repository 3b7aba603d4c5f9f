/*
 * Loads hot categories for one gender into a HotCateView. It shows a cached copy right away, then
 * shows the network result as soon as it arrives on the main thread. Each received list replaces
 * the cache entry, and a failed request shows the last list held instead of an error when one
 * exists.
 */
package app.mvp.impl;

import androidx.annotation.NonNull;

import com.teltavik.romance.api.MMNetSend;
import com.teltavik.romance.model.HotCateList;

import app.util.CacheManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.rx.RxObserver;
import base.BasePresenter2;
import contract.HotCatePresenter;
import contract.HotCateView;

public final class HotCategoryPresenter extends BasePresenter2<HotCateView>
        implements HotCatePresenter {
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Starts as the cached list for the gender and is replaced by each network result.
     */
    public HotCateList cachedList;

    @Override
    public void detach() {
        disposables.dispose();
    }

    @Override
    public void loadHotCates(final int gender) {
        // The key is "CACHE_KIND" plus the gender, so gender 2 uses "CACHE_KIND2".
        cachedList = (HotCateList) CacheManager.getInstance().get("CACHE_KIND"+gender);
        if (cachedList != null) mView.showHotCates(cachedList);

        MMNetSend.getInstance()
                .getHotCateList(gender)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        cachedList = (HotCateList)o;
                        mView.showHotCates(cachedList);
                        CacheManager.getInstance().update("CACHE_KIND"+gender,cachedList);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The error is reported only when there is neither a cached list nor a
                        // received one.
                        if (cachedList == null){
                            mView.onHotCatesError();
                        }else {
                            mView.showHotCates(cachedList);
                        }
                    }
                });
    }
}
