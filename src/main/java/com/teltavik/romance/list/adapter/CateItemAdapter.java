/*
 * Shows category items, each with a name and a round cover loaded through Glide, and each
 * clickable to report its category. The caller assigns the items list, and null entries skip all
 * view updates and the click listener.
 */
package com.teltavik.romance.list.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import app.common.RowClickListener;
import app.common.RowInflater;
import com.teltavik.romance.MMApp;
import com.teltavik.romance.list.holder.HotCateHolder;
import com.teltavik.romance.model.HotCateItem;
import com.yqxs.zsdrsdy.R;

import com.teltavik.romance.listener.CateSelectListener;

import java.util.List;

public class CateItemAdapter extends RecyclerView.Adapter {

    public final CateSelectListener listener;
    public List<HotCateItem> items;

    public CateItemAdapter(CateSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HotCateHolder hotCateHolder = (HotCateHolder) holder;
        HotCateItem cateItem = items.get(position);

        if (cateItem != null) {
            hotCateHolder.nameText.setText(cateItem.name);
            final String url = cateItem.cover;
            CircleCrop circleCrop = new CircleCrop();
            // Shows a grey placeholder while loading, clips the bitmap to a circle and falls back
            // to the default category icon on failure. Using the application instance ties the
            // request to the app's lifecycle rather than to the screen.
            RequestBuilder request = Glide.with(MMApp.instance).load(url)
                    .placeholder(R.color.colorD8D8D8)
                    .apply(RequestOptions.bitmapTransform(circleCrop))
                    .error(R.mipmap.ic_category_default);
            request.into(hotCateHolder.coverImage);
            // The listener is attached only for non-null items and carries the item, so the click
            // reports the category this row now shows.
            hotCateHolder.contentLayout.setOnClickListener(new RowClickListener(5, this, cateItem));
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = RowInflater.inflate(parent, R.layout.item_hotcates, parent, false);
        return new HotCateHolder(view);
    }
}
