package app.mvp.impl;

import android.content.Intent;

import com.teltavik.romance.model.Book;

import java.util.List;

/**
 * Despite its name, this is a presenter's contract (the end-of-book page's), not a view type.
 */
public interface BookListView {
    void showBooks(List<Book> books, boolean reload);

    Book getLastBook();

    /**
     * Receives a recalculation count for the last page.
     */
    void getLastPage(int reCalTime);

    void handleIntent(Intent intent);
}
