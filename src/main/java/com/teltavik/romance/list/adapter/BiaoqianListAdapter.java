/*
 * Lists tag groups, where each row shows a group name above a wrapping grid of that group's tags.
 * Every bind creates a new AppTagAdapter holding the shared listener and sets a new
 * FlexboxLayoutManager on the row's inner list, so a recycled row never keeps the previous group's
 * tags. Highlighting comes from AppTagAdapter's static selectedTag, so it agrees across all
 * groups.
 */
package com.teltavik.romance.list.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.RowInflater;
import com.teltavik.romance.list.holder.TagsTitleHolder;
import com.teltavik.romance.model.biaoqian.BiaoQian;
import com.yqxs.zsdrsdy.R;

import com.teltavik.romance.listener.TagItemListener;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

public class BiaoqianListAdapter extends RecyclerView.Adapter {
    
    public List<BiaoQian> items;
    public final TagItemListener listener;
    /**
     * Used only to build the FlexboxLayoutManager on each bind.
     */
    public final Context context;

    public BiaoqianListAdapter(TagItemListener listener, Context context) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        if (items == null) return 0;
        return items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TagsTitleHolder tagsTitleHolder = (TagsTitleHolder) holder;
        BiaoQian item = items.get(position);
        // A null group returns before the inner list or title is set.
        if (item == null) return;
        AppTagAdapter tagAdapter = new AppTagAdapter(listener);
        tagAdapter.tags = item.tags;
        tagAdapter.notifyDataSetChanged();
        // Flexbox places tags side by side and wraps them to a new line when the width runs out.
        tagsTitleHolder.tagList.setLayoutManager(new FlexboxLayoutManager(context));
        tagsTitleHolder.tagList.setAdapter(tagAdapter);
        tagsTitleHolder.titleText.setText(item.name);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = RowInflater.inflate(parent, R.layout.item_tag_title, parent, false);
        return new TagsTitleHolder(view);
    }
}
