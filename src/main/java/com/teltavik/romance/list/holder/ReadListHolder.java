package com.teltavik.romance.list.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yqxs.zsdrsdy.R;

/**
 * One chapter row of the reader's chapter list: the name and the cached mark.
 */
public final class ReadListHolder extends RecyclerView.ViewHolder {
    public final View contentLayout;
    public final TextView chapterText;
    public final View cacheView;

    public ReadListHolder(@NonNull View itemView) {
        super(itemView);
        // The tap target is the inner readListItem view, not the whole row. It is null if the
        // layout lacks that id.
        contentLayout = itemView.findViewById(R.id.readListItem);
        chapterText = itemView.findViewById(R.id.tvChapterName);
        cacheView = itemView.findViewById(R.id.tvChapterCached);
    }
}
