package contract;

import android.content.Intent;

import com.teltavik.romance.model.Book;
import com.teltavik.romance.model.pagebook.ChapterBody;

import java.util.List;

import app.mvp.impl.ChapterListPresenter;

/**
 * The reader's presenter: the book, its chapter list (local store, else the server) and shelf
 * uploads. The reader screen knows it as ReadPresenter.
 */
public interface ChapterListContract {
    void startLoad();

    void loadBook();

    void setBook(Book book);

    Book getBook();

    void postBooks(List<Book> books, boolean read);

    void downloadChapters(int chapterStart, int chapterEnd);

    /**
     * The callback type belongs to ChapterListPresenter, so other implementations still take that
     * type.
     */
    void runAsync(ChapterListPresenter.Callback callback);

    void refreshCache();

    List<ChapterBody> getChapters();

    void setChapters(List<ChapterBody> chapters);

    int getChapterCount();

    void detach();

    void saveChapters(List<ChapterBody> chapters);

    void loadFromIntent(Intent intent);

    /**
     * Only forwards to postBooks, so an implementation overrides postBooks, not this.
     */
    default void updateBookshelf(List<Book> books, boolean read) {
        postBooks(books, read);
    }
}
