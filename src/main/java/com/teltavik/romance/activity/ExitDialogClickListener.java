package com.teltavik.romance.activity;

import android.view.View;

import app.book.store.BookDao2;
import app.mvp.impl.ChapterListPresenter;
import com.teltavik.romance.model.Book;

/**
 * Buttons of the leave-the-book prompt: code 0 leaves without saving, code 1 adds the book to the
 * shelf first.
 */
public final class ExitDialogClickListener implements View.OnClickListener {
    public final ReadBookActivity activity;
    public final int action;

    public ExitDialogClickListener(ReadBookActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // Any code other than 1 just leaves.
        if (action == 1) {
            // With no presenter or no book, nothing is saved and the activity still finishes;
            // setSaved follows only a completed add.
            Book book = activity.presenter == null ? null : ((ChapterListPresenter) activity.presenter).book;
            if (book != null) {
                BookDao2.addToCollection(book);
                activity.setSaved(true);
            }
        }
        activity.finish();
    }
}
