package com.teltavik.romance.list.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yqxs.zsdrsdy.R;

/**
 * One rank type of the left list, with its selected mark.
 */
public final class HotRankItemHolder extends RecyclerView.ViewHolder {
    public final View contentLayout;
    public final TextView nameText;
    public final View indicatorView;

    public HotRankItemHolder(@NonNull View itemView) {
        super(itemView);
        // The whole row is the tap target.
        contentLayout = itemView;
        nameText = itemView.findViewById(R.id.tvRankName);
        // indicatorView is null if the row layout has no rankIndicator.
        indicatorView = itemView.findViewById(R.id.rankIndicator);
    }
}
