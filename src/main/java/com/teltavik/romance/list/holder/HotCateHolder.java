package com.teltavik.romance.list.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yqxs.zsdrsdy.R;

/**
 * One hot category: its round picture and name.
 */
public final class HotCateHolder extends RecyclerView.ViewHolder {
    public final View contentLayout;
    public final ImageView coverImage;
    public final TextView nameText;

    public HotCateHolder(@NonNull View itemView) {
        super(itemView);
        // contentLayout is the whole row, so the picture and the name share one tap target.
        contentLayout = itemView;
        // A missing id in the layout leaves its field null.
        coverImage = itemView.findViewById(R.id.ivCateCover);
        nameText = itemView.findViewById(R.id.tvCateName);
    }
}
