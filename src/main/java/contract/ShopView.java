package contract;

import com.teltavik.romance.model.ShopItemRoot;

import base.BaseView;

/**
 * The store page: the banner and both hot lists, or the error view.
 */
public interface ShopView extends BaseView {
    void onShopData(ShopItemRoot shopItemRoot);

    void onLoadFailed();

    /**
     * Data goes to onShopData and errors to onLoadFailed.
     */
    default void showHotBooks(ShopItemRoot shopItemRoot) {
        onShopData(shopItemRoot);
    }

    default void onHotBooksError() {
        onLoadFailed();
    }
}
