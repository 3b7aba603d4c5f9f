/*
 * RecyclerView adapter that shows stored events as rows, each with a title, a last-updated line
 * and an edit icon. It has two modes, switched by selectionMode. In normal mode, a tap opens the
 * event and the edit icon opens it for editing. In selection mode, a check icon is shown and taps
 * toggle each event's checkState and its id in selectedEvents. Click, long-click and edit
 * listeners are created on every bind and read this adapter's public fields directly, so the
 * fields are the state shared between the adapter and its listeners.
 */
package com.teltavik.romance.writting.base;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.romance.writting.constants.DataBaseEvent;
import com.yqxs.zsdrsdy.R;

import java.util.ArrayList;
import java.util.List;

public class EventAdapter extends RecyclerView.Adapter {
    /**
     * Event ids (eventId values, not positions) picked in selection mode. ItemViewClickListener
     * adds and removes ids here, and ItemLongClickListener clears the list on entering selection
     * mode.
     */
    public final ArrayList<Integer> selectedEvents = new ArrayList<>();
    public final Context context;
    /**
     * When true, rows show the check icon and a tap toggles selection instead of opening the
     * event. A full rebind is needed after changing it.
     */
    public boolean selectionMode = false;
    /**
     * May be null before data is assigned. getItemCount then reports zero rows, so
     * onBindViewHolder is never reached with a null list.
     */
    public List<DataBaseEvent> events;
    public boolean isFlagged;
    /**
     * Only tested for null by the listeners, which then cast it to
     * NoteBkFragment.ItemClickCallback to reach the fragment.
     */
    public ItemClickListener itemClickListener;

    public EventAdapter(FragmentActivity activity) {

        context = activity;
    }

    @Override
    public int getItemCount() {
        return events == null ? 0 : events.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ItemViewHolder viewHolder = (ItemViewHolder) holder;

        DataBaseEvent event = events.get(position);

        // Both branches set the title weight from important, where 1 means bold and any other
        // value means normal. Only selection mode touches the check image.
        if (!this.selectionMode) {
            if (event.important == 1) {
                viewHolder.memoView.setImageResource(R.drawable.def_write);
                viewHolder.titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                viewHolder.memoView.setImageResource(R.drawable.def_write);
                viewHolder.titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        } else {
            // 1 shows the checked image and 2 shows the unchecked one. Any other value, such as
            // the default 0, leaves the check image as it was.
            int checkState = event.checkState;
            if (1 == checkState) {
                viewHolder.checkView.setImageResource(R.mipmap.ic_checked);
            } else if (2 == checkState) {
                viewHolder.checkView.setImageResource(R.mipmap.ic_unchecked);
            }
            if (event.important == 1) {
                viewHolder.titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                viewHolder.titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }

        viewHolder.titleView.setText(event.title);


        // The localized pattern gets the event's updatedTime string substituted in.
        String updatedTime = String
                .format(context.getString(R.string.speed_last_u_t_deeps), event.updatedTime);

        viewHolder.timeView.setText(updatedTime);

        // The check icon is visible only in selection mode and takes no layout space otherwise.
        int visibility = selectionMode ? View.VISIBLE : View.GONE;
        viewHolder.checkView.setVisibility(visibility);


        // Listeners are rebuilt on each bind so that they capture the event and holder now in this
        // recycled view.
        viewHolder.itemView.setOnClickListener(new ItemViewClickListener(this, event, viewHolder));

        viewHolder.itemView.setOnLongClickListener(new ItemLongClickListener(this, viewHolder));

        viewHolder.editView.setOnClickListener(new EditClickListener(this, event));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // 绑定视图
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_writting, parent, false);

        return new ItemViewHolder(view);
    }


    public void setOnItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView timeView;
        public final ImageView checkView;
        public final ImageView memoView;
        public final TextView titleView;// 计划标题
        public final ImageView editView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.tv_last_time);
            checkView = itemView.findViewById(R.id.iv_check);
            memoView = itemView.findViewById(R.id.iv_memo);
            titleView = itemView.findViewById(R.id.tv_title);
            editView = itemView.findViewById(R.id.iv_edit);
            memoView.setTag(1);
        }
    }

    public interface ItemClickListener {
    }
}
