package com.teltavik.romance.page;

import com.teltavik.romance.api.MMNetSend;
import com.teltavik.romance.model.pagebook.ChapterBody;
import com.teltavik.romance.model.pagebook.RemoteChapterList;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Fetches one chapter's text from the server.
 */
public final class ChapterContentFetch implements Function<Integer, ObservableSource<RemoteChapterList>> {
    private final ChapterBody chapter;

    public ChapterContentFetch(ChapterBody chapter) {
        this.chapter = chapter;
    }

    /**
     * The emitted position is not used; the request is always for the chapter given at
     * construction.
     */
    @Override
    public ObservableSource<RemoteChapterList> apply(Integer pos) {
        return MMNetSend.getInstance().chapterContent(chapter);
    }
}
