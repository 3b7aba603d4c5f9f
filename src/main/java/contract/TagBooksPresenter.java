package contract;

/**
 * Loads the tag groups and the paged books of one tag.
 */
public interface TagBooksPresenter {
    boolean isLoading();

    void loadTagBooks(String kindGender, int kindId, boolean reload, String kindTag, int currentNetPage, int pageSize);

    void loadTags(int kindId);

    /**
     * Forwards in order: tag goes in as kindGender, sex as kindId, sort as kindTag and start as
     * currentNetPage.
     */
    default void loadBooks(String tag, int sex, boolean reload, String sort, int start, int pageSize) {
        loadTagBooks(tag, sex, reload, sort, start, pageSize);
    }
}
