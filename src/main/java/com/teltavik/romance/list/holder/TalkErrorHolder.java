package com.teltavik.romance.list.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yqxs.zsdrsdy.R;

/**
 * An error reason row: the name and a check icon.
 */
public final class TalkErrorHolder extends RecyclerView.ViewHolder {
    public final View container;
    public final TextView nameText;
    public final ImageView checkIcon;

    public TalkErrorHolder(@NonNull View itemView) {
        super(itemView);
        // container is the whole row. The name uses tvTalkName, the same id TalkUsHolder uses.
        container = itemView;
        nameText = itemView.findViewById(R.id.tvTalkName);
        checkIcon = itemView.findViewById(R.id.ivTalkCheck);
    }
}
