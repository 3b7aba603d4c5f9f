package com.teltavik.romance.list.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yqxs.zsdrsdy.R;

/**
 * A suggested keyword row of the search screen.
 */
public final class SearchRelateHolder extends RecyclerView.ViewHolder {
    public final View container;
    public final TextView keywordText;

    public SearchRelateHolder(@NonNull View itemView) {
        super(itemView);
        // container is itemView itself, so a tap anywhere on the row reaches a listener set on it.
        container = itemView;
        keywordText = itemView.findViewById(R.id.keyword_text);
    }
}
