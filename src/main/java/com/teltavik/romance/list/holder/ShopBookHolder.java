package com.teltavik.romance.list.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yqxs.zsdrsdy.R;

/**
 * A book row of the older store lists.
 */
public final class ShopBookHolder extends RecyclerView.ViewHolder {
    public final View container;
    public final ImageView coverImage;
    public final TextView titleText;
    public final TextView introText;
    public final TextView majorCateText;
    public final TextView statusText;
    public final TextView authorText;
    public final TextView wordCountText;
    public final View divider;

    public ShopBookHolder(@NonNull View itemView) {
        super(itemView);
        // container is itemView, so a tap anywhere on the row reaches a listener set on it.
        container = itemView;
        // A missing id, divider included, leaves that field null.
        coverImage = itemView.findViewById(R.id.ivShopCover);
        titleText = itemView.findViewById(R.id.tvShopTitle);
        introText = itemView.findViewById(R.id.tvShopIntro);
        majorCateText = itemView.findViewById(R.id.tvShopMajor);
        statusText = itemView.findViewById(R.id.tvShopStatus);
        authorText = itemView.findViewById(R.id.tvShopAuthor);
        wordCountText = itemView.findViewById(R.id.tvShopWords);
        divider = itemView.findViewById(R.id.shopDivider);
    }
}
