/*
 * Store page fragment. On start the presenter loads shop data for type 0 when
 * NightModeHelper.isMale() is true and type 1 otherwise, and it answers through onShopData or
 * onLoadFailed. onShopData fills the banner and two book lists that never scroll vertically, with
 * the user's own sex's books first, then shows the content; bad data or a failure shows the error
 * view, whose retry listener reloads. Taps on the five entry views reach click through the binding
 * class's debounced listeners, and each one opens its screen and is logged.
 */
package com.teltavik.romance.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltavik.romance.activity.BiaoQianActivity;
import com.teltavik.romance.activity.HotCatesActivity;
import com.teltavik.romance.activity.HotRankActivity;
import com.teltavik.romance.activity.ReadInfoActivity;
import com.teltavik.romance.activity.SearchHotActivity;
import com.teltavik.romance.base.BaseMVPFragment;
import com.teltavik.romance.list.adapter.ImageAdapter;
import com.teltavik.romance.list.adapter.ShopBookAdapter;
import com.teltavik.romance.model.ShopBanner;
import com.teltavik.romance.model.ShopBook;
import com.teltavik.romance.model.ShopItemRoot;
import com.teltavik.romance.view.LoadingWedgit;
import com.teltavik.romance.writting.ui.WrittingActivity;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.yqxs.zsdrsdy.R;

import analytics.Analytics;
import com.teltavik.romance.listener.ShopListener;
import com.teltavik.romance.listener.ShopLoadListener;
import contract.ShopPresenter;
import contract.ShopView;
import mvp.BasePresenter;
import app.util.NightModeHelper;
import app.mvp.impl.HotBookPresenter;

import java.util.List;

public class ShopFragment extends BaseMVPFragment implements ShopView, ShopListener, ShopLoadListener {
    public static final int DEFAULT_TYPE = 0;
    @BindView(R.id.hotRecycler1)
    RecyclerView hotRecycler1;
    @BindView(R.id.hotRecycler2)
    RecyclerView hotRecycler2;
    @BindView(R.id.shopBanner)
    Banner shopBanner;
    @BindView(R.id.shopLoading)
    LoadingWedgit shopLoading;
    @BindView(R.id.hot1)
    TextView hot1;
    @BindView(R.id.hot2)
    TextView hot2;
    /**
     * These three lists are set together in onShopData, and only when all of them arrived.
     */
    public List<ShopBanner> banners;
    public List<ShopBook> maleBooks;
    public List<ShopBook> femaleBooks;
    /**
     * Both adapters are made anew on each successful load.
     */
    public ShopBookAdapter hotAdapter2;
    public ShopBookAdapter hotAdapter1;

    /**
     * retry and initData cast the presenter to ShopPresenter, so the presenter returned here must
     * implement it.
     */
    @Override
    public final BasePresenter createPresenter() {
        return new HotBookPresenter();
    }

    // Shows the loading view again and requests the shop data anew.
    public static void retry(ShopFragment shopFragment) {
        // The loading view is shown before the request so that the result or the error view
        // replaces it.
        shopFragment.shopLoading.showLoading();
        ((ShopPresenter) shopFragment.presenter).loadShop((NightModeHelper.isMale() ? 0 : 1));
    }

    @Override
    public final void initData() {
        ((ShopPresenter) presenter).loadShop((NightModeHelper.isMale() ? 0 : 1));
    }

    @Override
    public final void onBookClick(ShopBook book, boolean right) {
        ReadInfoActivity.start(getContext(), book._id);
        // The first list ("right") holds the user's own sex's books, so the tag is "f_book" for a
        // male user's second list or a female user's first list, else "m_book".
        Analytics.trackParams("index_store_click_book", "data", (NightModeHelper.isMale() != right) ? "f_book" : "m_book", "book_id", book._id);
    }

    /**
     * data, f, banner and m must all be non-null and the fragment attached; for example, a reply
     * with a null banner shows the error view and leaves the earlier lists in place.
     */
    @Override
    public final void onShopData(ShopItemRoot shopItemRoot) {
        if (shopItemRoot.data != null && shopItemRoot.data.f != null && shopItemRoot.data.banner != null
                && shopItemRoot.data.m != null && getContext() != null) {
            this.banners = shopItemRoot.data.banner;
            this.maleBooks = shopItemRoot.data.m;
            this.femaleBooks = shopItemRoot.data.f;
            ImageAdapter imageAdapter = new ImageAdapter(this.banners);
            imageAdapter.listener = this;
            // The fragment is added as the banner's lifecycle observer so the banner follows the
            // fragment's lifecycle.
            shopBanner.addBannerLifecycleObserver(this).setAdapter(imageAdapter).setIndicator(new CircleIndicator(getContext()));
            hotAdapter1 = new ShopBookAdapter(this, true);
            hotRecycler1.setAdapter(this.hotAdapter1);
            // Hot1LayoutManager returns false from canScrollVertically, so this list never scrolls
            // vertically by itself.
            hotRecycler1.setLayoutManager(new Hot1LayoutManager(getContext()));
            // For a male user the first list is titled boyhot and holds maleBooks, and the second
            // is titled girlhot and holds femaleBooks; for other users the two swap.
            hot1.setText(NightModeHelper.isMale() ? R.string.boyhot : R.string.girlhot);
            hotAdapter1.books = NightModeHelper.isMale() ? this.maleBooks : femaleBooks;
            // The adapter was attached before its books were set, so it must be told that the data
            // changed.
            hotAdapter1.notifyDataSetChanged();
            hot2.setText(NightModeHelper.isMale() ? R.string.girlhot : R.string.boyhot);
            hotAdapter2 = new ShopBookAdapter(this, false);
            hotRecycler2.setAdapter(this.hotAdapter2);
            hotRecycler2.setLayoutManager(new Hot2LayoutManager(getContext()));
            hotAdapter2.books = NightModeHelper.isMale() ? femaleBooks : maleBooks;
            hotAdapter2.notifyDataSetChanged();
            // Content shows only after both lists are filled.
            shopLoading.showContent();
        } else {
            shopLoading.showError();
        }
    }

    @Override
    public final void initView(View view) {
        // Banner items are ShopBanner objects, and jump serves as the book id both in the log and
        // for opening the info page.
        shopBanner.setOnBannerListener((data, position) -> {
            ShopBanner banner = (ShopBanner) data;
            Analytics.track("index_store_click_book", "data", "banner", "book_id", banner.jump);
            ReadInfoActivity.start(getContext(), banner.jump);
        });
        // Tapping retry on the loading view runs retry, which reloads the same type.
        shopLoading.retryListener = v -> retry(this);
        Analytics.track("index_store_show");
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    public final void onLoadFailed() {
        shopLoading.showError();
    }

    /**
     * The annotation lists no ids; ShopFragment_ViewBinding wires the five views to this method.
     */
    @OnClick
    public void click(View view) {
        // Ids other than the five handled here do nothing.
        switch (view.getId()) {
            case R.id.searchView:
                Analytics.trackParam("index_store_click", "data", "search");
                Context searchContext = getContext();
                // TYPE is 0 for a male user and 1 otherwise, the same mapping used for loadShop.
                int type = !NightModeHelper.isMale() ? 1 : 0;
                Intent intent = new Intent(searchContext, SearchHotActivity.class);
                intent.putExtra("TYPE", type);
                searchContext.startActivity(intent);
                break;
            case R.id.textRank:
                Analytics.trackParam("index_store_click", "data", "rank");
                Context context = getContext();
                context.startActivity(new Intent(context, HotRankActivity.class));
                break;
            case R.id.textCategory:
                Analytics.trackParam("index_store_click", "data", "sort");
                Context categoryContext = getContext();
                categoryContext.startActivity(new Intent(categoryContext, HotCatesActivity.class));
                break;
            case R.id.itemWritting:
                Analytics.trackParam("index_store_click", "data", "write");
                Context writingContext = getContext();
                writingContext.startActivity(new Intent(writingContext, WrittingActivity.class));
                break;
            case R.id.iitemuqing:
                Analytics.trackParam("index_store_click", "data", "tag");
                Context tagContext = getContext();
                tagContext.startActivity(new Intent(tagContext, BiaoQianActivity.class));
                break;
        }
    }
}
