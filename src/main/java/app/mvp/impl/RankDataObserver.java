/*
 * Receives one rank list for RankPresenter.loadRank. It stores the data in the presenter, hands a
 * cache write to DelayUtils.execute, and shows the data on completion while a view is attached. On
 * error it shows the data the presenter holds, whether from the cache or an earlier emission, or
 * reports a rank error when there is none.
 */
package app.mvp.impl;

import com.teltavik.romance.model.HotRankData;

import app.util.CacheManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import base.BaseView;
import app.common.DelayUtils;

public final class RankDataObserver implements Observer {
    public final RankPresenter presenter;
    public final String type;
    public final int category;

    public RankDataObserver(RankPresenter presenter, String type, int category) {
        this.presenter = presenter;
        this.type = type;
        this.category = category;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(Object o) {
        presenter.cachedData = (HotRankData) o;
        DelayUtils.execute(new Runnable() {
            @Override
            public void run() {
                // Reads the presenter's current data when the task runs, not the value just
                // received, and skips the write when that data is null.
                HotRankData data = presenter.cachedData;
                if (data == null) return;
                CacheManager.getInstance().update("CACHE_RANK" + type + category, data);
            }
        });
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.cachedData == null) {
            presenter.mView.onRankError();
        } else {
            presenter.mView.showRank(presenter.cachedData);
        }
    }

    @Override
    public void onComplete() {
        HotRankData cachedData = presenter.cachedData;
        if (cachedData != null) {
            BaseView baseView = presenter.mView;
            if (baseView != null) {
                presenter.mView.showRank(cachedData);
            }
        }
    }
}
