/*
 * Runnable that calls ChapterBodyDao2.clearCaches with the book's _id; BookDao2.mergeUpdate runs
 * it through AsyncTask.execute, and every mode value takes the same branch.
 */
package app.book.store;

import com.teltavik.romance.model.Book;

import app.book.chapter.ChapterBodyDao2;

public final class BookCacheTask implements Runnable {
    public final int mode;
    public final Book book;

    public BookCacheTask(Book book, int mode) {
        this.mode = mode;
        this.book = book;
    }

    public void run() {
        switch (this.mode) {
            case 0:
            default:
                ChapterBodyDao2.clearCaches(this.book._id);
        }

    }
}
