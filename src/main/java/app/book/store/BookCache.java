package app.book.store;

import com.teltavik.romance.model.Book;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands a Book to the reader screen: the opener puts it under a key and passes only the key in
 * the intent ("BKKEY"); the reader takes it back by that key.
 */
public final class BookCache {
    private static final BookCache INSTANCE = new BookCache();

    /**
     * A plain static HashMap with no locking. An entry stays until it is removed.
     */
    public static final Map<String, Book> books = new HashMap<>();

    private BookCache() {
    }

    public static BookCache getInstance() {
        return INSTANCE;
    }
}
