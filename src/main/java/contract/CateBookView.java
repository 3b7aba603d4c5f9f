package contract;

import com.teltavik.romance.model.CateBookList;
import com.teltavik.romance.model.CateRelate;

import base.BaseView;

/**
 * The category book list with its minor-tag row.
 */
public interface CateBookView extends BaseView {
    /**
     * Implementers supply the five abstract methods; the defaults below only forward to them.
     */
    void showBooks(CateBookList cateBookList, boolean refresh);

    void clearBooks();

    void onLoadError();

    void onRelateLoaded(CateRelate cateRelate);

    void onRelateError();

    default void showCateBooks(CateBookList cateBookList, boolean refresh) {
        showBooks(cateBookList, refresh);
    }

    /**
     * An empty result clears the list; it does not show the error view.
     */
    default void onCateBooksEmpty() {
        clearBooks();
    }

    default void onCateBooksError() {
        onLoadError();
    }

    default void showCateRelate(CateRelate cateRelate) {
        onRelateLoaded(cateRelate);
    }

    default void onCateRelateError() {
        onRelateError();
    }
}
