package com.teltavik.romance.list.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yqxs.zsdrsdy.R;

/**
 * One reading background swatch and its selected mark.
 */
public final class ReadBgHolder extends RecyclerView.ViewHolder {
    public final View contentLayout;
    public final ImageView coverImage;
    public final View selectedView;

    public ReadBgHolder(@NonNull View itemView) {
        super(itemView);
        // Unlike most holders here, the tap target is the inner readCoverItem view, not the row.
        // It is null if the layout lacks that id.
        contentLayout = itemView.findViewById(R.id.readCoverItem);
        coverImage = itemView.findViewById(R.id.ivReadCover);
        selectedView = itemView.findViewById(R.id.ivCoverSelected);
    }
}
