package contract;

/**
 * The search screen's requests: hot keywords for a sex, results for a keyword, suggestions while
 * typing.
 */
public interface SearchContract {
    void loadHotKeys(int curr);

    void searchResults(String key);

    void loadRelatedSearch(String key);
}
