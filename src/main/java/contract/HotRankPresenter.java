package contract;

/**
 * Loads the rank types and the books of one rank.
 */
public interface HotRankPresenter {
    void loadRank(int category, String type);

    void rankType();

    /**
     * rankId goes in as type and gender as category.
     */
    default void loadRankBooks(int gender, String rankId) {
        loadRank(gender, rankId);
    }
}
