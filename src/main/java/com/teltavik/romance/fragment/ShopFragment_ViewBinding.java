/*
 * Binds ShopFragment's views when constructed with the fragment and its root view. Six views are
 * found by id, cast and stored into the fragment's fields, and five clickable views each get a
 * debounced listener that forwards to the fragment's click. The clickable views are kept as
 * fields. unbind does nothing, so the fields and listeners stay in place.
 */
package com.teltavik.romance.fragment;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.teltavik.romance.view.LoadingWedgit;
import com.youth.banner.Banner;
import com.yqxs.zsdrsdy.R;

public class ShopFragment_ViewBinding implements Unbinder {
    public final View searchView;
    public final View textRank;
    public final View textCategory;
    public final View iitemuqing;
    public final View itemWritting;

    @UiThread
    public ShopFragment_ViewBinding(ShopFragment shopFragment, View view) {

        // findRequiredView throws if the id is absent from the layout, and castView throws if the
        // view has another type; the quoted text names the field in that error.
        shopFragment.hotRecycler1 = Utils.castView(Utils.findRequiredView(view, R.id.hotRecycler1, "field 'hotRecycler1'"), R.id.hotRecycler1, "field 'hotRecycler1'", RecyclerView.class);
        shopFragment.hotRecycler2 = Utils.castView(Utils.findRequiredView(view, R.id.hotRecycler2, "field 'hotRecycler2'"), R.id.hotRecycler2, "field 'hotRecycler2'", RecyclerView.class);
        shopFragment.shopBanner = Utils.castView(Utils.findRequiredView(view, R.id.shopBanner, "field 'shopBanner'"), R.id.shopBanner, "field 'shopBanner'", Banner.class);
        shopFragment.shopLoading = Utils.castView(Utils.findRequiredView(view, R.id.shopLoading, "field 'shopLoading'"), R.id.shopLoading, "field 'shopLoading'", LoadingWedgit.class);
        shopFragment.hot1 = Utils.castView(Utils.findRequiredView(view, R.id.hot1, "field 'hot1'"), R.id.hot1, "field 'hot1'", TextView.class);
        shopFragment.hot2 = Utils.castView(Utils.findRequiredView(view, R.id.hot2, "field 'hot2'"), R.id.hot2, "field 'hot2'", TextView.class);

        // Each listener holds the fragment, so click receives the tapped view and picks the action
        // by its id.
        searchView = Utils.findRequiredView(view, R.id.searchView, "method 'click'");
        searchView.setOnClickListener(new SearchClickListener(shopFragment));

        textRank = Utils.findRequiredView(view, R.id.textRank, "method 'click'");
        textRank.setOnClickListener(new RankClickListener(shopFragment));

        textCategory = Utils.findRequiredView(view, R.id.textCategory, "method 'click'");
        textCategory.setOnClickListener(new CategoryClickListener(shopFragment));

        iitemuqing = Utils.findRequiredView(view, R.id.iitemuqing, "method 'click'");
        iitemuqing.setOnClickListener(new TagClickListener(shopFragment));

        itemWritting = Utils.findRequiredView(view, R.id.itemWritting, "method 'click'");
        itemWritting.setOnClickListener(new WrittingClickListener(shopFragment));
    }

    /**
     * Empty, so the fragment's fields are not cleared and the listeners stay attached.
     */
    @Override
    public void unbind() {
    }
}
