package app.mvp.impl;

import android.content.Intent;

import com.teltavik.romance.model.Book;

import java.util.List;

import base.BasePresenter;

/**
 * Despite its name, this extends BasePresenter rather than a view type.
 */
public interface BookListView extends BasePresenter {
    void showBooks(List<Book> books, boolean reload);

    Book getLastBook();

    /**
     * Receives a recalculation count for the last page.
     */
    void getLastPage(int reCalTime);

    void handleIntent(Intent intent);
}
