package com.teltavik.romance.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.teltavik.romance.view.LoadingWedgit;
import com.youth.banner.Banner;
import com.yqxs.zsdrsdy.R;

/**
 * Binds the views of ShopFragment and sends taps on the five entry views to ShopFragment.click.
 */
public class ShopFragment_ViewBinding implements Unbinder {
    public final View searchView;
    public final View textRank;
    public final View textCategory;
    public final View iitemuqing;
    public final View itemWritting;

    @UiThread
    public ShopFragment_ViewBinding(ShopFragment shopFragment, View view) {

        // Each field is looked up by its id and checked against the expected view class; the
        // quoted name is used when reporting a failed lookup.
        shopFragment.hotRecycler1 = c2.c_2.a(c2.c_2.b(view, "field 'hotRecycler1'", R.id.hotRecycler1), R.id.hotRecycler1, "field 'hotRecycler1'", RecyclerView.class);
        shopFragment.hotRecycler2 = c2.c_2.a(c2.c_2.b(view, "field 'hotRecycler2'", R.id.hotRecycler2), R.id.hotRecycler2, "field 'hotRecycler2'", RecyclerView.class);
        shopFragment.shopBanner = c2.c_2.a(c2.c_2.b(view, "field 'shopBanner'", R.id.shopBanner), R.id.shopBanner, "field 'shopBanner'", Banner.class);
        shopFragment.shopLoading = c2.c_2.a(c2.c_2.b(view, "field 'shopLoading'", R.id.shopLoading), R.id.shopLoading, "field 'shopLoading'", LoadingWedgit.class);
        shopFragment.hot1 = c2.c_2.a(c2.c_2.b(view, "field 'hot1'", R.id.hot1), R.id.hot1, "field 'hot1'", TextView.class);
        shopFragment.hot2 = c2.c_2.a(c2.c_2.b(view, "field 'hot2'", R.id.hot2), R.id.hot2, "field 'hot2'", TextView.class);

        // Views kept as fields so their click listeners stay reachable from this binding.
        searchView = c2.c_2.b(view, "method 'click'", R.id.searchView);
        searchView.setOnClickListener(new SearchClickListener(shopFragment));

        textRank = c2.c_2.b(view, "method 'click'", R.id.textRank);
        textRank.setOnClickListener(new RankClickListener(shopFragment));

        textCategory = c2.c_2.b(view, "method 'click'",R.id.textCategory);
        textCategory.setOnClickListener(new CategoryClickListener(shopFragment));

        iitemuqing = c2.c_2.b(view, "method 'click'",R.id.iitemuqing);
        iitemuqing.setOnClickListener(new TagClickListener(shopFragment));

        itemWritting = c2.c_2.b(view, "method 'click'",R.id.itemWritting);
        itemWritting.setOnClickListener(new WrittingClickListener(shopFragment));
    }
}
