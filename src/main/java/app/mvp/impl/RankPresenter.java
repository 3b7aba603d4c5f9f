/*
 * Loads a rank list for a type and category, and the list of rank types, into a HotRankView.
 * loadRank shows a cached rank list through a zero-delay posted task while the network request
 * runs. It hands the result to RankDataObserver, which shares cachedData and disposables with this
 * class. Rank types are fetched without caching, so their only fallback is an error call.
 */
package app.mvp.impl;

import com.teltavik.romance.api.MMNetSend;
import com.teltavik.romance.model.HotRankData;
import com.teltavik.romance.model.RankBaseBean;

import app.util.CacheManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import base.BasePresenter2;
import contract.HotRankPresenter;
import contract.HotRankView;
import app.common.DelayUtils;

public final class RankPresenter extends BasePresenter2<HotRankView>  implements HotRankPresenter{
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Written by the posted cache read and by RankDataObserver, and read by the observer's error
     * and completion handlers.
     */
    public HotRankData cachedData;


    @Override
    public void loadRank(final int category, final String type ) {
        // Cleared so the observer's error path cannot reuse an earlier rank's data.
        cachedData = null;

        // The cache read is queued on the main thread ahead of the network result, so it cannot
        // overwrite newer cachedData with cached data.
        DelayUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                    // This is the same key RankDataObserver writes: "CACHE_RANK" followed by the
                    // type and the category, so type "day" with category 3 gives "CACHE_RANKday3".
                    HotRankData cached = (HotRankData) CacheManager.getInstance().get("CACHE_RANK"+type+category);

                    // A missing cache entry leaves cachedData null and shows nothing.
                    if (cached != null){
                        cachedData = cached;
                        mView.showRank(cached);
                    }

            }
        }, 0);


        // RankDataObserver adds this subscription to disposables itself.
        MMNetSend.getInstance()
                .topBooks(type,category)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RankDataObserver(this, type, category));
    }

    @Override
    public void rankType() {
        MMNetSend.getInstance()
                .rankType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        RankBaseBean rankBaseBean = (RankBaseBean) o;
                        // Only the data part of the response is passed on.
                        mView.showRankTypes(rankBaseBean.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onRankTypesError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void detach() {
        disposables.dispose();
    }
}
