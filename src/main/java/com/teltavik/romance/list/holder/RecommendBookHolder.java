package com.teltavik.romance.list.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yqxs.zsdrsdy.R;

/**
 * A book row of the shelf (item_bookrecommend2).
 */
public final class RecommendBookHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final ImageView cover;
    public final TextView progressText;
    public final TextView lastChapterText;
    public final TextView updatedText;
    public final ImageView checkBox;
    public final ImageView checkedIcon;
    public final ImageView cacheIcon;
    public final View updateDot;

    public RecommendBookHolder(@NonNull View itemView) {
        // There is no whole-row field, so row taps go through itemView.
        super(itemView);
        title = itemView.findViewById(R.id.title);
        cover = itemView.findViewById(R.id.cover);
        progressText = itemView.findViewById(R.id.progress);
        lastChapterText = itemView.findViewById(R.id.lastChapter);
        updatedText = itemView.findViewById(R.id.updated);
        // checkBox and checkedIcon are ImageViews, not CheckBox widgets, so the view itself keeps
        // no checked state.
        checkBox = itemView.findViewById(R.id.checkbox);
        checkedIcon = itemView.findViewById(R.id.checkedIcon);
        cacheIcon = itemView.findViewById(R.id.cacheIcon);
        updateDot = itemView.findViewById(R.id.updateDot);
    }
}
