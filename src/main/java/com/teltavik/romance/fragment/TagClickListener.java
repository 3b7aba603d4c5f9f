package com.teltavik.romance.fragment;

import android.view.View;

/**
 * Forwards a tag tap to ShopFragment.click, which picks the action by view id.
 */
public final class TagClickListener extends c2.b_2 {
    public final ShopFragment fragment;

    public TagClickListener(ShopFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void a(View view) {
        fragment.click(view);
    }
}
