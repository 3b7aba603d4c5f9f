/*
 * Tap handler for a row, with behaviour that depends on the adapter's mode. In selection mode it
 * flips the event between checked (1) and unchecked (2), updates the check image in place and
 * keeps the adapter's selectedEvents in step. In normal mode it reaches the fragment through the
 * callback and opens EvDetActivity in view mode for the event at the holder's layout position.
 */
package com.teltavik.romance.writting.base;

import android.content.Intent;
import android.view.View;

import com.teltavik.romance.writting.constants.DataBaseEvent;
import com.teltavik.romance.writting.ui.EvDetActivity;
import com.teltavik.romance.writting.ui.NoteBkFragment;
import com.yqxs.zsdrsdy.R;

public final class ItemViewClickListener implements View.OnClickListener {

    public final EventAdapter adapter;
    public final DataBaseEvent event;
    public final EventAdapter.ItemViewHolder holder;

    public ItemViewClickListener(EventAdapter adapter, DataBaseEvent event, EventAdapter.ItemViewHolder itemViewHolder) {

        this.adapter = adapter;
        this.event = event;
        this.holder = itemViewHolder;
    }

    @Override
    public void onClick(View v) {

        if (adapter.selectionMode) {
            int checkState = event.checkState;
            // State 1 is selected (checked image) and 2 unselected, the mapping used in
            // onBindViewHolder; a row not yet selected becomes selected.
            if (1 != checkState) {
                event.checkState = 1;
                holder.checkView.setImageResource(R.mipmap.ic_checked);

                // The id is added as an Integer, so selectedEvents holds event ids.
                adapter.selectedEvents.add(event.eventId);
            } else {
                // Because eventId is an Integer, this call uses List.remove(Object) and drops the
                // matching id value, not the element at that index.
                adapter.selectedEvents.remove(event.eventId);
                event.checkState = 2;
                holder.checkView.setImageResource(R.mipmap.ic_unchecked);
            }
            return;
        }

        EventAdapter.ItemClickListener listener = adapter.itemClickListener;
        if (listener == null) {
            return;
        }
        // Read at click time, so the position reflects the row's current place in the list, not
        // where it was bound.
        int position = holder.getLayoutPosition();

        NoteBkFragment.ItemClickCallback callback = (NoteBkFragment.ItemClickCallback) listener;
        // This checks the fragment's adapter, which is normally this same adapter, so it acts as a
        // second guard against opening an event during selection.
        if (callback.fragment.eventAdapter.selectionMode) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(callback.fragment.getContext(), EvDetActivity.class);
        intent.putExtra("edit.event", false);
        // The event is taken from the fragment adapter's list at the layout position, not from the
        // event captured at bind time.
        intent.putExtra("event.data", callback.fragment.eventAdapter.events.get(position));
        callback.fragment.startActivity(intent);
    }
}
