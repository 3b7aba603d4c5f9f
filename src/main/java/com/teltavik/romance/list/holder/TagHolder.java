package com.teltavik.romance.list.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yqxs.zsdrsdy.R;

/**
 * One tag chip.
 */
public final class TagHolder extends RecyclerView.ViewHolder {
    public final View tagLayout;
    public final TextView tagText;

    public TagHolder(@NonNull View itemView) {
        super(itemView);
        // tagLayout is the chip itself, so a TagClickListener set on it covers the whole chip.
        tagLayout = itemView;
        tagText = itemView.findViewById(R.id.tvTag);
    }
}
