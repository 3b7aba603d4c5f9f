package com.teltavik.romance.list.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yqxs.zsdrsdy.R;

/**
 * A book of the end-of-book grid: cover, title and tags.
 */
public final class FinalHolder extends RecyclerView.ViewHolder {
    public final View contentLayout;
    public final ImageView coverImage;
    public final TextView titleText;
    public final TextView tagsText;

    public FinalHolder(@NonNull View itemView) {
        super(itemView);
        // contentLayout is the whole cell, so a tap anywhere on the cell reaches a listener set on
        // it.
        contentLayout = itemView;
        // Each field is null if the cell layout lacks that id.
        coverImage = itemView.findViewById(R.id.cover);
        titleText = itemView.findViewById(R.id.title);
        tagsText = itemView.findViewById(R.id.category);
    }
}
