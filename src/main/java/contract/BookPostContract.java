package contract;

import com.teltavik.romance.model.Book;

import java.util.List;

/**
 * Reports books added to or removed from the shelf to the server.
 */
public interface BookPostContract {
    /**
     * Every book in list goes out in one report; read is passed along with them.
     */
    void postBooks(List<Book> list, boolean read);
}
