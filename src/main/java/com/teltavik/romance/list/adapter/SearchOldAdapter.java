/*
 * Backs a list that always reports zero items, so RecyclerView never asks it to bind a row. Its
 * view-holder factory still inflates item_searchold into a SearchOldHolder.
 */
package com.teltavik.romance.list.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.romance.list.holder.SearchOldHolder;
import com.yqxs.zsdrsdy.R;

public class SearchOldAdapter extends RecyclerView.Adapter {

    @Override
    public final int getItemCount() {
        return 0;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SearchOldHolder oldHolder = (SearchOldHolder) holder;
        // never bound: the list is always empty
        throw null;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchOldHolder(app.common.RowInflater.inflate(parent, R.layout.item_searchold, parent, false));
    }
}
