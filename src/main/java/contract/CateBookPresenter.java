package contract;

/**
 * Loads the books of one category (sorted, optionally narrowed to a minor tag) and the
 * category/minor-tag relation.
 */
public interface CateBookPresenter {
    boolean isLoading();

    void loadCateBooks(int gender, String cateType, String major, String minor, int currentNetPage, int pageSize, boolean reload);

    void loadCateRelate();

    /**
     * Forwards in order: sort goes in as cateType, cateName as major, tag as minor and start as
     * currentNetPage.
     */
    default void loadBooks(int gender, String sort, String cateName, String tag, int start, int pageSize, boolean reload) {
        loadCateBooks(gender, sort, cateName, tag, start, pageSize, reload);
    }

    default void loadRelate() {
        loadCateRelate();
    }
}
