package com.teltavik.romance.model.pagebook;

/** The book a chapter download is for: its id and the title the notification shows. */
public class ChapterDownload {
    /**
     * Book id; when two download tasks are compared, this is one of the fields used.
     */
    public String bookId;
    /**
     * Not compared when two tasks are matched.
     */
    public String title;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
