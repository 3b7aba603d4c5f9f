package contract;

import com.teltavik.romance.model.Book;

import java.util.List;

/**
 * The older book detail page's presenter: loads one book and reports shelf changes.
 */
public interface ReadInfoContract {
    void loadReadInfo(String id);

    void postBooks(List<Book> list, boolean read);
}
