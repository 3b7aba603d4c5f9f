package contract;

import com.teltavik.romance.model.BiaoQianBookList;
import com.teltavik.romance.model.biaoqian.BiaoQianRoot;

import base.BaseView;

/**
 * The tag browser: tag groups above the chosen tag's books.
 */
public interface TagBooksView extends BaseView {
    void showTagLoading();

    void showTags(BiaoQianRoot biaoQianRoot);

    void onTagsError();

    void showBooks(BiaoQianBookList biaoQianBookList, boolean isRefresh);

    void showBookLoading();

    void showBookLoadFailed();

    default void showTagBooks(BiaoQianBookList biaoQianBookList, boolean isRefresh) {
        showBooks(biaoQianBookList, isRefresh);
    }

    /**
     * An empty result shows the same failed view as a load error, so the two look alike on screen.
     */
    default void onTagBooksEmpty() {
        showBookLoadFailed();
    }

    default void onTagBooksError() {
        showBookLoadFailed();
    }
}
