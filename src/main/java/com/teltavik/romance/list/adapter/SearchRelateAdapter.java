/*
 * Shows a list of related search keywords, one text row each. Tapping a row hands the keyword,
 * this adapter and action code 14 to a RowClickListener.
 */
package com.teltavik.romance.list.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.RowClickListener;
import com.teltavik.romance.list.holder.SearchRelateHolder;
import com.yqxs.zsdrsdy.R;

import com.teltavik.romance.listener.CateSelectListener;

import java.util.List;

public class SearchRelateAdapter extends RecyclerView.Adapter {
    public final CateSelectListener listener;
    /**
     * Set from outside the adapter; null gives an empty list.
     */
    public List<String> keywords;

    public SearchRelateAdapter(CateSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return keywords == null ? 0 : keywords.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SearchRelateHolder relateHolder = (SearchRelateHolder) holder;
        String keyword = keywords.get(position);
        // Null or empty keywords return early, leaving a recycled row's old text and click handler
        // in place.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }

        relateHolder.keywordText.setText(keyword);

        // 设置项 一单击事件
        relateHolder.container.setOnClickListener(new RowClickListener(14, this, keyword));
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same item_recommend_word layout regardless of viewType.
        return new SearchRelateHolder(app.common.RowInflater.inflate(parent, R.layout.item_recommend_word, parent, false));
    }
}
