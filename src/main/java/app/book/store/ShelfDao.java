package app.book.store;

import android.text.TextUtils;

import com.teltavik.romance.model.Book;

/** Shelf look-ups under the names the older presenters use; the rules live in BookDao2. */
public final class ShelfDao {
    private ShelfDao() {
    }

    public static boolean isInShelf(String bookId) {
        // The id is passed through unchecked, empty included.
        return BookDao2.isCollected(bookId);
    }

    public static Book findBook(String bookId) {
        // A null or empty id gives null without a look-up.
        return TextUtils.isEmpty(bookId) ? null : BookDao2.findBook(bookId);
    }
}
