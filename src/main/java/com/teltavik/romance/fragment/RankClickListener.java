/*
 * Debounced click handler that the view binding attaches to textRank; each accepted tap goes to
 * ShopFragment.click, which opens HotRankActivity.
 */
package com.teltavik.romance.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class RankClickListener extends DebouncingOnClickListener {
    public final ShopFragment fragment;

    public RankClickListener(ShopFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.click(view);
    }
}
