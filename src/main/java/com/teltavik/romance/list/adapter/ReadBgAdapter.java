/*
 * Shows reading-background choices as image tiles from resource ids and marks the tile whose
 * selected flag is set. selectPosition makes that flag exclusive and redraws the whole list.
 * Clicks go through an ItemClickListener carrying this adapter, the position, the cover and mode
 * 1.
 */
package com.teltavik.romance.list.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.RowInflater;
import com.teltavik.romance.list.holder.ReadBgHolder;
import com.teltavik.romance.page.data.ReadCover;
import com.yqxs.zsdrsdy.R;

import java.util.List;

import com.teltavik.romance.list.adapter.ItemClickListener;

public class ReadBgAdapter extends RecyclerView.Adapter {

    public final OnCoverSelectListener listener;
    public List<ReadCover> covers;

    public ReadBgAdapter(OnCoverSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Sets selected only at the given index and clears it everywhere else, so three covers with
     * position 1 become false, true, false. An index outside the range clears them all, and covers
     * must be non-null.
     */
    public final void selectPosition(int position) {
        for (int i = 0; i < covers.size(); i++) {
            covers.get(i).selected = i == position;
        }
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        if (covers == null) return 0;
        return covers.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ReadBgHolder readBgHolder = (ReadBgHolder) holder;
        ReadCover cover = covers.get(position);
        if (cover != null) {
            // GONE removes the marker's space entirely when the tile is not chosen.
            readBgHolder.selectedView.setVisibility(cover.selected ? View.VISIBLE : View.GONE);
            // tvRes is a drawable resource id, so the image is set directly without any network
            // load.
            readBgHolder.coverImage.setImageResource(cover.tvRes);
            readBgHolder.contentLayout.setOnClickListener(new ItemClickListener(this, position, cover, 1));

        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = RowInflater.inflate(parent, R.layout.item_readcoveer, parent, false);
        return new ReadBgHolder(view);
    }

    public interface OnCoverSelectListener {

    }
}
