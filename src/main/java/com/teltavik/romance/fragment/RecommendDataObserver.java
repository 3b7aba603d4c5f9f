/*
 * Observes the shelf fragment's live data; the type fixed at construction picks the change it
 * handles, and only type 0, a new book list, does anything. That path stops the pull-to-refresh
 * spinner, hands the list to the adapter with all checks cleared, and replaces the loading view
 * with the content.
 */
package com.teltavik.romance.fragment;

import android.view.View;

import androidx.lifecycle.Observer;

import com.teltavik.romance.list.adapter.RecommendAdapter;

import java.util.List;

public final class RecommendDataObserver implements Observer {
    public final int type;
    public final RecommendFragment fragment;

    public RecommendDataObserver(RecommendFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        // Any type other than 0 returns without touching the views.
        switch (type) {
            case 0:
                List list = (List) value;

                fragment.refreshLayout.setRefreshing(false);
                RecommendAdapter recommendAdapter = fragment.adapter;
                recommendAdapter.books = list;
                // Clearing the checks after swapping the list means a reload never carries over a
                // selection from the old list.
                recommendAdapter.setAllChecked(false);
                recommendAdapter.notifyDataSetChanged();
                fragment.loading.showContent();
                // A null list counts as empty and shows the empty view.
                if (list != null && !list.isEmpty()) {
                    fragment.emptyView.setVisibility(View.GONE);
                    return;
                } else {
                    fragment.emptyView.setVisibility(View.VISIBLE);
                    return;
                }
            default:
                return;
        }
    }
}
