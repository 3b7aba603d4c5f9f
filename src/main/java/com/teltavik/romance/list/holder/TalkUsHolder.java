package com.teltavik.romance.list.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yqxs.zsdrsdy.R;

/**
 * A feedback type cell of the contact-us grid.
 */
public final class TalkUsHolder extends RecyclerView.ViewHolder {
    public final View container;
    public final TextView nameText;

    public TalkUsHolder(@NonNull View itemView) {
        super(itemView);
        container = itemView;
        // tvTalkName is the same id that TalkErrorHolder uses; the whole cell is the tap target.
        nameText = itemView.findViewById(R.id.tvTalkName);
    }
}
