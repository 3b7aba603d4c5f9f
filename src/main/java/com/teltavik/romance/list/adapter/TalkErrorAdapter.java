/*
 * Lists selectable reasons for an error report, each showing a formatted name. The name and check
 * icon both reflect the item's selected flag. Tapping a row builds a TalkItemClickListener from
 * this adapter, the row's position, the item and code 3, and that listener presumably changes the
 * selection.
 */
package com.teltavik.romance.list.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.romance.list.holder.TalkErrorHolder;
import com.teltavik.romance.model.contact.TalkUsList;
import com.yqxs.zsdrsdy.R;

import app.util.AppUtils;

import callback.TalkErrorCallback;

import java.util.List;

import listener.TalkItemClickListener;

public class TalkErrorAdapter extends RecyclerView.Adapter {

    /**
     * Kept public so code outside the adapter, such as the click listener, can reach the callback
     * through this adapter.
     */
    public final TalkErrorCallback listener;
    public List<TalkUsList> items;

    public TalkErrorAdapter(TalkErrorCallback listener) {
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TalkErrorHolder reasonHolder = (TalkErrorHolder) holder;
        TalkUsList talkUsList = items.get(position);

        // Null items return early, leaving a recycled row's name, selection and click handler
        // unchanged.
        if (talkUsList == null) {
            return;
        }
        reasonHolder.nameText.setText(AppUtils.formatText(talkUsList.name, false));
        // Both views take the selected state, so their selector drawables can show the choice.
        reasonHolder.nameText.setSelected(talkUsList.selected);
        reasonHolder.checkIcon.setSelected(talkUsList.selected);
        // 点击单个item的事件
        reasonHolder.container.setOnClickListener(new TalkItemClickListener(this, position, talkUsList, 3));
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent, unattached, so the item layout's root layout params apply.
        return new TalkErrorHolder(app.common.RowInflater.inflate(parent, R.layout.item_talkerror, parent, false));
    }
}
