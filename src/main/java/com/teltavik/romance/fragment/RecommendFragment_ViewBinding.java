package com.teltavik.romance.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import binding.ViewFinder;
import com.teltavik.romance.view.LoadingWedgit;
import com.yqxs.zsdrsdy.R;

/**
 * Binds all bookshelf views; any missing id fails at bind time.
 */
public class RecommendFragment_ViewBinding implements Unbinder {

    @UiThread
    public RecommendFragment_ViewBinding(RecommendFragment recommendFragment, View view) {
        recommendFragment.booksRecycler = ViewFinder.castView(ViewFinder.findRequiredView(view, "field 'booksRecycler'", R.id.booksRecycler), R.id.booksRecycler, "field 'booksRecycler'", RecyclerView.class);
        recommendFragment.refreshLayout = ViewFinder.castView(ViewFinder.findRequiredView(view, "field 'refreshLayout'", R.id.refreshLayout), R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        recommendFragment.loading = ViewFinder.castView(ViewFinder.findRequiredView(view, "field 'loading'", R.id.loading), R.id.loading, "field 'loading'", LoadingWedgit.class);
        // Field names differ from ids here: managerContainer maps to manage_container.
        recommendFragment.managerContainer = ViewFinder.castView(ViewFinder.findRequiredView(view, "field 'managerContainer'", R.id.manage_container), R.id.manage_container, "field 'managerContainer'", CardView.class);
        // selectAll maps to select_all.
        recommendFragment.selectAll = ViewFinder.castView(ViewFinder.findRequiredView(view, "field 'selectAll'", R.id.select_all), R.id.select_all, "field 'selectAll'", TextView.class);
        recommendFragment.delete = ViewFinder.castView(ViewFinder.findRequiredView(view, "field 'delete'", R.id.delete), R.id.delete, "field 'delete'", TextView.class);
        recommendFragment.cancel = ViewFinder.castView(ViewFinder.findRequiredView(view, "field 'cancel'", R.id.cancel), R.id.cancel, "field 'cancel'", TextView.class);
        // emptyView maps to empty_view.
        recommendFragment.emptyView = ViewFinder.castView(ViewFinder.findRequiredView(view, "field 'emptyView'", R.id.empty_view), R.id.empty_view, "field 'emptyView'", FrameLayout.class);
        // goShop maps to go_shop.
        recommendFragment.goShop = ViewFinder.castView(ViewFinder.findRequiredView(view, "field 'goShop'", R.id.go_shop), R.id.go_shop, "field 'goShop'", TextView.class);
    }
}
