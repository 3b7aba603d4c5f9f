package com.teltavik.romance.list.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yqxs.zsdrsdy.R;

/**
 * A book row of the search results (and of the older ranking list): cover, title, intro, author,
 * word count, readers and score.
 */
public final class SearchResponseHolder extends RecyclerView.ViewHolder {
    public final View container;
    public final View contentLayout;
    public final ImageView coverImage;
    public final TextView titleText;
    public final TextView introText;
    public final TextView authorText;
    public final TextView wordCountText;
    public final ImageView userIcon;
    public final TextView userCountText;
    public final TextView scoreText;

    /**
     * Every id must be in the row layout; a missing one leaves its field null.
     */
    public SearchResponseHolder(@NonNull View itemView) {
        super(itemView);
        // container and contentLayout are the same view. A view holds one click listener, so
        // setting one through either field replaces the other.
        container = itemView;
        contentLayout = itemView;
        coverImage = itemView.findViewById(R.id.cover_image);
        titleText = itemView.findViewById(R.id.title_text);
        introText = itemView.findViewById(R.id.intro_text);
        authorText = itemView.findViewById(R.id.author_text);
        wordCountText = itemView.findViewById(R.id.word_count_text);
        userIcon = itemView.findViewById(R.id.user_icon);
        userCountText = itemView.findViewById(R.id.user_count_text);
        scoreText = itemView.findViewById(R.id.score_text);
    }
}
