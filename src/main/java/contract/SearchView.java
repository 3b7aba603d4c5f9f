package contract;

import com.teltavik.romance.model.RelateSearch;
import com.teltavik.romance.model.SearchBookList;
import com.teltavik.romance.model.SearchHotList;

import base.BaseView;

/**
 * The search screen: shows the hot keywords, the results of a keyword and the suggestions.
 */
public interface SearchView extends BaseView {
    void showHotKeys(SearchHotList hotList);

    void showHotKeysError();

    /**
     * key is the keyword these results were searched for.
     */
    void showSearchResults(SearchBookList bookList, String key);

    void showSearchError();

    void showRelatedSearch(RelateSearch relateSearch);

    void showRelatedSearchError();
}
