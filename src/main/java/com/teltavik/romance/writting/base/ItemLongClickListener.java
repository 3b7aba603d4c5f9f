/*
 * Long-press handler that switches the list into selection mode. It shows the fragment's selection
 * bar, hides the normal bar, clears earlier selections, sets the flag and rebinds every row so
 * that check icons appear.
 */
package com.teltavik.romance.writting.base;

import android.view.View;

import com.teltavik.romance.writting.ui.NoteBkFragment;

public final class ItemLongClickListener implements View.OnLongClickListener {

    public final EventAdapter adapter;
    public final EventAdapter.ItemViewHolder holder;

    public ItemLongClickListener(EventAdapter adapter, EventAdapter.ItemViewHolder itemViewHolder) {
        this.adapter = adapter;
        this.holder = itemViewHolder;
    }

    @Override
    public boolean onLongClick(View v) {
        EventAdapter.ItemClickListener listener = adapter.itemClickListener;
        // Without a registered listener the long press does nothing and is not consumed.
        if (listener == null) {
            return false;
        }
        holder.getLayoutPosition();
        // This cast requires the listener to be a NoteBkFragment.ItemClickCallback. Any other
        // implementation throws ClassCastException here.
        NoteBkFragment.ItemClickCallback callback = (NoteBkFragment.ItemClickCallback) listener;

        callback.fragment.selectionBar.setVisibility(View.VISIBLE);
        callback.fragment.normalBar.setVisibility(View.GONE);

        callback.fragment.eventAdapter.selectedEvents.clear();

        callback.fragment.eventAdapter.selectionMode = true;
        callback.fragment.eventAdapter.notifyDataSetChanged();
        // Returning false leaves the long press unconsumed by this handler.
        return false;
    }
}
