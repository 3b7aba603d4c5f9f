package com.teltavik.romance.list.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the search history list.
 */
public final class SearchOldHolder extends RecyclerView.ViewHolder {
    public SearchOldHolder(@NonNull View itemView) {
        // Looks up no child views; callers work with itemView alone.
        super(itemView);
    }
}
