/*
 * Shows ranking types as a list of names, and each item's selected flag drives both the text's
 * selected state and the visibility of an indicator. The caller assigns items. Each bind attaches
 * an ItemClickListener carrying this adapter, the row position, the item and mode 0, which leaves
 * the listener enough to act on that row.
 */
package com.teltavik.romance.list.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.RowInflater;
import com.teltavik.romance.list.holder.HotRankItemHolder;
import com.yqxs.zsdrsdy.R;

import app.util.AppUtils;

import com.teltavik.romance.listener.RankingListView;
import com.teltavik.romance.listener.RankTypeItem;
import com.teltavik.romance.list.adapter.ItemClickListener;

import java.util.List;

public class HotRankItemAdapter extends RecyclerView.Adapter {

    public List<RankTypeItem> items;
    public final RankingListView listener;

    public HotRankItemAdapter(RankingListView listener) {
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        if (items == null) return 0;
        return items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HotRankItemHolder itemHolder = (HotRankItemHolder) holder;
        RankTypeItem item = items.get(position);
        if (item != null) {
            // The name passes through AppUtils.formatRankName with its flag set to true before
            // display.
            itemHolder.nameText.setText(AppUtils.formatRankName(item.name, true));
            itemHolder.nameText.setSelected(item.selected);
            // INVISIBLE rather than GONE keeps the indicator's space, so the name does not shift
            // when selection moves between rows.
            itemHolder.indicatorView.setVisibility(item.selected ? View.VISIBLE : View.INVISIBLE);
            itemHolder.contentLayout.setOnClickListener(new ItemClickListener(this, position, item, 0));
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = RowInflater.inflate(parent, R.layout.item_rankleft, parent, false);
        return new HotRankItemHolder(view);
    }
}
