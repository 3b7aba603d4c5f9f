package app.mvp.impl;

import com.teltavik.romance.model.Book;

import java.util.List;

/**
 * The end-of-book page's presenter: the book just finished, more books to read, and the report of
 * that book being put on the shelf.
 */
public interface EndBookListPresenter extends BookListView {
    /**
     * Shelf reports go through showBooks with the same read flag.
     */
    default void bookShelf(List<Book> books, boolean read) {
        showBooks(books, read);
    }
}
