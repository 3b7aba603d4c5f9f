/*
 * Binds RecommendFragment's nine layout views by id and clears them again on unbind. Each field is
 * looked up with findRequiredView, which fails with the quoted field name when the id is missing,
 * then castView checks the view's class. The constructor keeps the target so unbind can null every
 * field; the target reference is nulled first, so a second unbind throws IllegalStateException.
 */
package com.teltavik.romance.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.teltavik.romance.view.LoadingWedgit;
import com.yqxs.zsdrsdy.R;

public class RecommendFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private RecommendFragment target;

    @UiThread
    public RecommendFragment_ViewBinding(RecommendFragment recommendFragment, View view) {
        this.target = recommendFragment;
        recommendFragment.booksRecycler = Utils.castView(Utils.findRequiredView(view, R.id.booksRecycler, "field 'booksRecycler'"), R.id.booksRecycler, "field 'booksRecycler'", RecyclerView.class);
        recommendFragment.refreshLayout = Utils.castView(Utils.findRequiredView(view, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        recommendFragment.loading = Utils.castView(Utils.findRequiredView(view, R.id.loading, "field 'loading'"), R.id.loading, "field 'loading'", LoadingWedgit.class);
        recommendFragment.managerContainer = Utils.castView(Utils.findRequiredView(view, R.id.manage_container, "field 'managerContainer'"), R.id.manage_container, "field 'managerContainer'", CardView.class);
        recommendFragment.selectAll = Utils.castView(Utils.findRequiredView(view, R.id.select_all, "field 'selectAll'"), R.id.select_all, "field 'selectAll'", TextView.class);
        recommendFragment.delete = Utils.castView(Utils.findRequiredView(view, R.id.delete, "field 'delete'"), R.id.delete, "field 'delete'", TextView.class);
        recommendFragment.cancel = Utils.castView(Utils.findRequiredView(view, R.id.cancel, "field 'cancel'"), R.id.cancel, "field 'cancel'", TextView.class);
        // emptyView is bound after cancel, though declared earlier; each lookup is independent, so
        // the order has no effect.
        recommendFragment.emptyView = Utils.castView(Utils.findRequiredView(view, R.id.empty_view, "field 'emptyView'"), R.id.empty_view, "field 'emptyView'", FrameLayout.class);
        recommendFragment.goShop = Utils.castView(Utils.findRequiredView(view, R.id.go_shop, "field 'goShop'"), R.id.go_shop, "field 'goShop'", TextView.class);
    }

    /**
     * Call at most once per binding; afterwards the fragment's view fields are null, so any code
     * dereferencing them throws NullPointerException.
     */
    @Override
    public void unbind() {
        RecommendFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a repeat call fails at the check above.
        this.target = null;
        target.booksRecycler = null;
        target.refreshLayout = null;
        target.loading = null;
        target.managerContainer = null;
        target.selectAll = null;
        target.delete = null;
        target.cancel = null;
        target.emptyView = null;
        target.goShop = null;
    }
}
