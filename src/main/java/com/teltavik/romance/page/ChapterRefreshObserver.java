package com.teltavik.romance.page;

import android.widget.Toast;

import com.teltavik.romance.model.pagebook.ChapterBody;
import com.teltavik.romance.model.pagebook.RemoteChapterParent;
import com.yqxs.zsdrsdy.R;

import java.util.List;

import app.rx.RxObserver;
import io.reactivex.disposables.Disposable;

/**
 * The chapter list fetched again from the reader's refresh button: it replaces the one shown and
 * is stored; a chapter that was not ready is loaded again.
 */
public final class ChapterRefreshObserver extends RxObserver<RemoteChapterParent> {
    public final PageLoader loader;

    public ChapterRefreshObserver(PageLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onSubscribe(Disposable d) {
        loader.disposables.add(d);
    }

    @Override
    public void onNext(RemoteChapterParent parent) {
        List<ChapterBody> chapters = ChapterListObserver.readList(parent, loader.book);
        if (chapters == null) {
            // A reply without chapters is reported like a failed request, with the error toast.
            onError(null);
            return;
        }
        ChapterListObserver.apply(loader, chapters);
        loader.refreshChapters();
        // A finished chapter keeps its pages. Any other status parses the current chapter and its
        // neighbours again at the same place.
        if (loader.status != TxtChapter.Status.FINISH) {
            loader.jumpToChapter(loader.currentChapter, loader.curPage);
        }
        Toast.makeText(loader.pageView.getContext(), R.string.engine_list_refreshed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(loader.pageView.getContext(), loader.getStatusText(TxtChapter.Status.ERROR), Toast.LENGTH_SHORT).show();
    }
}
