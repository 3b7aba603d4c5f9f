/*
 * Feeds banner pages to a carousel. Each page is a full-size ImageView built in code, and binding
 * loads the banner's cover through Glide, center-cropped with 4dp rounded corners. The owner
 * assigns the public listener after construction, and every bound image gets a BannerClickListener
 * carrying this adapter and its banner.
 */
package com.teltavik.romance.list.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.teltavik.romance.MMApp;
import com.teltavik.romance.model.ShopBanner;
import com.youth.banner.adapter.BannerAdapter;
import com.yqxs.zsdrsdy.R;

import com.teltavik.romance.listener.ShopLoadListener;

import java.util.List;

import app.common.DisplayUtils;

public class ImageAdapter extends BannerAdapter<ShopBanner, ImageAdapter.ImageViewHolder> {

    public ShopLoadListener listener;

    public ImageAdapter(List<ShopBanner> datas) {
        super(datas);
    }

    @Override
    public final ImageViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        final ImageView imageView = new ImageView(parent.getContext());
        // The image fills the page both ways, and CENTER_CROP scales it to cover the page while
        // cropping any overflow.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageViewHolder(imageView);
    }

    @Override
    public final void onBindView(ImageViewHolder holder, final ShopBanner data, int position, int size) {
        final String url = data.cover;
        CenterCrop centerCrop = new CenterCrop();
        // The 4dp radius is converted to pixels, so corners look the same at every screen density.
        RoundedCorners rounded = new RoundedCorners(DisplayUtils.dpToPx(4));
        // Crop runs before rounding so corners are cut on the cropped bitmap, and the error image
        // appears if loading fails.
        RequestBuilder request = Glide.with(MMApp.instance).load(url)
                .placeholder(R.color.colorD8D8D8)
                .transform(centerCrop, rounded)
                .error(R.mipmap.ic_default);
        request.into(holder.imageView);

        holder.imageView.setOnClickListener(new BannerClickListener(this, data));
    }

    /**
     * The ImageView is itself the item view, so binding needs no view lookup.
     */
    public final class ImageViewHolder extends RecyclerView.ViewHolder {

        public final ImageView imageView;

        public ImageViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
