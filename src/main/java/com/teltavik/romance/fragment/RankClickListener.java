package com.teltavik.romance.fragment;

import android.view.View;

/**
 * Forwards a rank tap to ShopFragment.click, which picks the action by view id.
 */
public final class RankClickListener extends c2.b_2 {
    public final ShopFragment fragment;

    public RankClickListener(ShopFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void a(View view) {
        fragment.click(view);
    }
}
