/*
 * Shows tag strings one per row and highlights the row whose tag equals the shared selectedTag
 * once both pass through AppUtils.normalizeTag. The caller assigns tags directly and then notifies
 * the adapter, and every bind reads selectedTag afresh.
 */
package com.teltavik.romance.list.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.RowClickListener;
import app.common.RowInflater;
import com.teltavik.romance.list.holder.TagHolder;
import com.yqxs.zsdrsdy.R;

import app.util.AppUtils;
import com.teltavik.romance.listener.TagItemListener;

import java.util.List;

public class AppTagAdapter extends RecyclerView.Adapter {

    public final TagItemListener listener;
    public List<String> tags;

    public AppTagAdapter(TagItemListener listener) {
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        if (tags == null) return 0;
        return tags.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TagHolder tagHolder = (TagHolder) holder;
        String tag = tags.get(position);
        tagHolder.tagText.setText(tag);

        // A null or empty selectedTag selects nothing, and comparing normalized forms lets two
        // spellings that normalize alike still match.
        boolean isSelected = !TextUtils.isEmpty(selectedTag)
                && AppUtils.normalizeTag(tag).equals(AppUtils.normalizeTag(selectedTag));
        tagHolder.tagText.setSelected(isSelected);

        // A fresh listener carrying this row's tag is set on each bind, so a recycled row reports
        // the tag it now shows.
        tagHolder.tagLayout.setOnClickListener(new RowClickListener(3, this, tag));
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = RowInflater.inflate(parent, R.layout.item_tag, parent, false);
        return new TagHolder(view);
    }

    /**
     * Static, so one selection is shared by every instance, including each per-group adapter that
     * BiaoqianListAdapter creates.
     */
    public static String selectedTag;
}
