package com.teltavik.romance.fragment;

import android.view.View;

/**
 * Forwards a writing tap to ShopFragment.click, which picks the action by view id.
 */
public final class WrittingClickListener extends c2.b_2 {
    public final ShopFragment fragment;

    public WrittingClickListener(ShopFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void a(View view) {
        fragment.click(view);
    }
}
