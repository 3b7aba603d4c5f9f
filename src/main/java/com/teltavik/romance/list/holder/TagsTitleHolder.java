package com.teltavik.romance.list.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yqxs.zsdrsdy.R;

/**
 * A titled tag group: the title above its chips.
 */
public final class TagsTitleHolder extends RecyclerView.ViewHolder {
    public final TextView titleText;
    public final RecyclerView tagList;

    public TagsTitleHolder(@NonNull View itemView) {
        super(itemView);
        titleText = itemView.findViewById(R.id.tvTagTitle);
        // tagList is a nested RecyclerView; it shows no chips until it has its own layout manager
        // and adapter.
        tagList = itemView.findViewById(R.id.rvTags);
    }
}
