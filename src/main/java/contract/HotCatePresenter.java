package contract;

/**
 * Loads the hot categories of one gender.
 */
public interface HotCatePresenter {
    void loadHotCates(int gender);

    /**
     * Forwards unchanged; implementers override loadHotCates.
     */
    default void loadHotCategories(int gender) {
        loadHotCates(gender);
    }
}
