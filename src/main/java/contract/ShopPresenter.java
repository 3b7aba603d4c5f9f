package contract;

/**
 * Loads the store page's hot books for one gender (0 male, 1 female).
 */
public interface ShopPresenter {
    void loadHotBooks(int gender);

    /**
     * Forwards unchanged; implementers override loadHotBooks.
     */
    default void loadShop(int gender) {
        loadHotBooks(gender);
    }
}
