package com.teltavik.romance.list.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The "add more books" row at the end of the shelf (item_bookrecommend_add).
 */
public final class RecommendBookAddHolder extends RecyclerView.ViewHolder {
    /**
     * Looks up no child views; only itemView is available to callers.
     */
    public RecommendBookAddHolder(@NonNull View itemView) {
        super(itemView);
    }
}
