/*
 * Lists contact options, each showing a formatted name whose selected state follows the item's
 * selected flag. Tapping a row builds a TalkItemClickListener from this adapter, the row's
 * position, the item and code 4. Unlike the error-report list, it has no separate check icon.
 */
package com.teltavik.romance.list.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.romance.list.holder.TalkUsHolder;
import com.teltavik.romance.model.contact.TalkUsList;
import com.yqxs.zsdrsdy.R;

import app.util.AppUtils;

import callback.TalkUsCallback;

import java.util.List;

import listener.TalkItemClickListener;

public class TalkUsAdapter extends RecyclerView.Adapter {

    public final TalkUsCallback listener;
    /**
     * Set from outside the adapter; null yields an empty list.
     */
    public List<TalkUsList> items;

    public TalkUsAdapter(TalkUsCallback listener) {
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TalkUsHolder reasonHolder = (TalkUsHolder) holder;
        TalkUsList talkUsList = items.get(position);

        // Null items return early, so a recycled row keeps its earlier name and click handler.
        if (talkUsList == null) {
            return;
        }
        // The name is formatted with AppUtils.formatText, passing false, before display.
        reasonHolder.nameText.setText(AppUtils.formatText(talkUsList.name, false));
        reasonHolder.nameText.setSelected(talkUsList.selected);
        // 点击单个item的事件
        reasonHolder.container.setOnClickListener(new TalkItemClickListener(this, position, talkUsList, 4));
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TalkUsHolder(app.common.RowInflater.inflate(parent, R.layout.item_talkus, parent, false));
    }
}
