/*
 * Handles a tap on a shop banner by logging an "index_store_click_book" analytics event with the
 * banner's jump value as the book id. It then opens the reading-info screen for that same value.
 */
package com.teltavik.romance.list.adapter;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.teltavik.romance.activity.ReadInfoActivity;
import com.teltavik.romance.fragment.ShopFragment;
import com.teltavik.romance.model.ShopBanner;

import analytics.Analytics;

public final class BannerClickListener implements View.OnClickListener {
    public final ImageAdapter adapter;
    public final ShopBanner banner;

    public BannerClickListener(ImageAdapter imageAdapter, ShopBanner banner) {
        this.adapter = imageAdapter;
        this.banner = banner;
    }

    @Override
    public final void onClick(View v) {
        // The adapter's listener must be a ShopFragment for this cast to succeed, since its
        // context starts the activity.
        Fragment fragment = (ShopFragment) this.adapter.listener;
        ShopBanner banner = this.banner;
        Analytics.track("index_store_click_book", "data", "banner", "book_id", banner.jump);
        ReadInfoActivity.start(fragment.getContext(), banner.jump);
    }
}
