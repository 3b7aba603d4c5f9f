package com.teltavik.romance.list.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yqxs.zsdrsdy.R;

/**
 * A book row of the tag and category lists: cover, title, author, a description line and counts.
 */
public final class BiaoqianHolder extends RecyclerView.ViewHolder {
    public final View contentLayout;
    public final ImageView coverImage;
    public final TextView titleText;
    public final TextView authorText;
    public final TextView descText;
    public final TextView wordCountText;
    public final TextView userCountText;
    public final TextView scoreText;

    public BiaoqianHolder(@NonNull View itemView) {
        super(itemView);
        // contentLayout is the row itself, so a listener set on it covers the whole row.
        contentLayout = itemView;
        // findViewById gives null when the row layout lacks an id, and that field then stays null.
        coverImage = itemView.findViewById(R.id.ivBookCover);
        titleText = itemView.findViewById(R.id.tvBookTitle);
        authorText = itemView.findViewById(R.id.tvBookAuthor);
        descText = itemView.findViewById(R.id.tvBookDesc);
        wordCountText = itemView.findViewById(R.id.tvWordCount);
        userCountText = itemView.findViewById(R.id.tvUserCount);
        scoreText = itemView.findViewById(R.id.tvScore);
    }
}
