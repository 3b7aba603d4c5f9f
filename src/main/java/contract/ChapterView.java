package contract;

import android.app.Activity;

import com.teltavik.romance.model.Book;
import com.teltavik.romance.model.pagebook.ChapterBody;

import java.util.List;

import base.BaseView;

/**
 * The reader screen as ChapterListPresenter reports to it. The presenter calls the second set of
 * names; they lead to the ones the screen implements.
 */
public interface ChapterView extends BaseView {
    void onBookChanged(Book book);

    void setSaved(boolean saved);

    void onDataLoadStart();

    void onChapterLoaded(Book book, List<ChapterBody> chapters);

    /** Shows the load error with its retry button. */
    void showContent();

    Activity getActivity();

    default void showBook(Book book) {
        onBookChanged(book);
    }

    default void setInShelf(boolean inShelf) {
        setSaved(inShelf);
    }

    default void showChapters(Book book, List<ChapterBody> chapters) {
        onChapterLoaded(book, chapters);
    }

    /**
     * The presenter's error report ends in showContent, which the screen implements as its error
     * view.
     */
    default void showLoadError() {
        showContent();
    }

    /** The book now stands in the reading history; whether it is on the shelf stays as it was. */
    default void onReadStateChanged(boolean readed) {
    }
}
