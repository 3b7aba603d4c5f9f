package contract;

import com.teltavik.romance.model.HotCateList;

import base.BaseView;

/**
 * The hot category grid.
 */
public interface HotCateView extends BaseView {
    void showCategories(HotCateList data);

    void showLoadFailed();

    /**
     * Forwards unchanged; implementers override showCategories.
     */
    default void showHotCates(HotCateList data) {
        showCategories(data);
    }

    default void onHotCatesError() {
        showLoadFailed();
    }
}
