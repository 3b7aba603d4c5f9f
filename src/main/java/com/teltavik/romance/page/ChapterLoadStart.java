package com.teltavik.romance.page;

import com.teltavik.romance.activity.ReadBookActivity;
import com.teltavik.romance.model.pagebook.ChapterBody;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Starts loading one chapter: marks its address as loading and passes its position on.
 */
public final class ChapterLoadStart implements ObservableOnSubscribe<Integer> {
    private final NetPageLoader loader;
    private final int pos;

    public ChapterLoadStart(NetPageLoader loader, int pos) {
        this.loader = loader;
        this.pos = pos;
    }

    @Override
    public void subscribe(ObservableEmitter<Integer> emitter) {
        // pos must be a valid index into the host's list. The address is marked as loading before
        // the position passes on to the fetch.
        ChapterBody chapter = ((ReadBookActivity) loader.host).getChapters().get(pos);
        loader.handleLoadingUrl(NetPageLoader.listHandle.ADD, chapter.num);
        emitter.onNext(pos);
        emitter.onComplete();
    }
}
