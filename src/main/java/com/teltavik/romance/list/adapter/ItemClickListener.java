package com.teltavik.romance.list.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.romance.activity.ReadBookActivity;
import com.teltavik.romance.page.data.ReadCover;
import com.teltavik.romance.view.popupread.StylePopup;

/**
 * Row taps of three lists, told apart by the action code: 0 a rank type (HotRankItemAdapter),
 * 1 a reading background (ReadBgAdapter), 2 a chapter (ReadListAdapter).
 */
public final class ItemClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final int position;
    public final Object item;
    public final int action;

    public ItemClickListener(RecyclerView.Adapter adapter, int position, Object item, int action) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // Each action code must come with its own adapter type. A mismatched pair throws
        // ClassCastException at the cast.
        switch (action) {
            case 0: {
                // The tapped rank type becomes the only selected one.
                HotRankItemAdapter rankAdapter = (HotRankItemAdapter) adapter;
                for (int i = 0; i < rankAdapter.items.size(); i++) {
                    rankAdapter.items.get(i).selected = i == position;
                }
                // The whole list redraws because the old selection can be on any row.
                rankAdapter.notifyDataSetChanged();
                // position must still index items; if the list changed after this row was bound,
                // the wrong item is reported or the call throws.
                rankAdapter.listener.onRankSelected(rankAdapter.items.get(position));
                break;
            }
            case 1: {
                // The background is marked, stored and applied to the page.
                ReadBgAdapter bgAdapter = (ReadBgAdapter) adapter;
                // For this action the adapter's listener must be a StylePopup.
                StylePopup popup = (StylePopup) bgAdapter.listener;
                // The order is fixed: the mark moves, the index is stored, then the page is
                // redrawn with the tapped item as its cover.
                bgAdapter.selectPosition(position);
                popup.setting.setTextDrawableIndex(position);
                popup.activity.applyBackground(position, (ReadCover) item);
                break;
            }
            // Every code other than 0 and 1 is treated as a chapter tap.
            default: {
                // The chapter list closes and the tapped chapter opens.
                ReadBookActivity activity = (ReadBookActivity) ((ReadListAdapter) adapter).listener;
                activity.closeDrawer();
                activity.jumpToChapter(position);
                break;
            }
        }
    }
}
