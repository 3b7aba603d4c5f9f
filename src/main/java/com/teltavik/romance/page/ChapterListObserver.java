package com.teltavik.romance.page;

import android.os.AsyncTask;

import com.teltavik.romance.activity.ReadBookActivity;
import com.teltavik.romance.model.Book;
import com.teltavik.romance.model.pagebook.ChapterBody;
import com.teltavik.romance.model.pagebook.RemoteChapterParent;

import java.util.List;

import app.rx.RxObserver;
import io.reactivex.disposables.Disposable;
import task.SaveChaptersTask;

/**
 * The chapter list fetched when the reader opened without one: it is stored, handed to the screen,
 * and the book opens at its saved chapter and page.
 */
public final class ChapterListObserver extends RxObserver<RemoteChapterParent> {
    public final PageLoader loader;

    public ChapterListObserver(PageLoader loader) {
        this.loader = loader;
    }

    /**
     * The reply's chapters tied to the book: num made the full address (readUrl + num), numbered
     * from 0 in list order. Null when the reply holds no chapters.
     */
    public static List<ChapterBody> readList(RemoteChapterParent parent, Book book) {
        if (parent == null || parent.data == null || parent.data.readList == null || parent.data.readList.isEmpty()) {
            return null;
        }
        List<ChapterBody> chapters = parent.data.readList;
        String readUrl = parent.data.readUrl == null ? "" : parent.data.readUrl;
        for (int i = 0; i < chapters.size(); i++) {
            ChapterBody chapter = chapters.get(i);
            // The chapter is changed in place, so reading the same reply twice would prefix
            // readUrl twice. A missing readUrl leaves num unchanged.
            chapter.num = readUrl + chapter.num;
            chapter.setId(book._id);
            chapter.setCurrIndex(i);
        }
        return chapters;
    }

    /** Hands a new chapter list to the screen, keeping the book's place inside it, and stores it. */
    static void apply(PageLoader loader, List<ChapterBody> chapters) {
        Book book = loader.book;
        // Only called with a non-empty list. A saved chapter past the end moves to the last
        // chapter, first page; e.g. currChar 12 with 10 chapters becomes 9, page 0.
        if (book.currChar >= chapters.size()) {
            book.currChar = chapters.size() - 1;
            book.currPage = 0;
        }
        ((ReadBookActivity) loader.host).setChapters(chapters);
        // The list is saved on the AsyncTask pool, off the main thread.
        AsyncTask.execute(new SaveChaptersTask(chapters, 1));
    }

    @Override
    public void onSubscribe(Disposable d) {
        loader.disposables.add(d);
    }

    @Override
    public void onNext(RemoteChapterParent parent) {
        List<ChapterBody> chapters = readList(parent, loader.book);
        if (chapters == null) {
            ((ReadBookActivity) loader.host).showContent();
            return;
        }
        apply(loader, chapters);
        // isOpen must be set before jumpToChapter, which returns at once while the loader is
        // closed.
        loader.isOpen = true;
        loader.book.realSize = chapters.size();
        loader.jumpToChapter(loader.book.currChar, loader.book.currPage);
    }

    @Override
    public void onError(Throwable e) {
        ((ReadBookActivity) loader.host).showContent();
    }
}
