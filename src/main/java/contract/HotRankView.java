package contract;

import com.teltavik.romance.model.HotRankData;
import com.teltavik.romance.model.RankTypeBean;

import base.BaseView;

/**
 * The ranking page: rank types on the left, the chosen rank's books on the right.
 */
public interface HotRankView extends BaseView {
    void showRankTypes(RankTypeBean rankType);

    void onRankTypesError();

    void showBooks(HotRankData data);

    void onBooksError();

    /**
     * Rank results go to showBooks and their errors to onBooksError.
     */
    default void showRank(HotRankData data) {
        showBooks(data);
    }

    default void onRankError() {
        onBooksError();
    }
}
