// Stand-in for the TradPlus ad SDK's image loader (com.tradplus.ads.base.common.TPImageLoader): loads
// through Glide.
package com.tradplus.ads.base.common;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class TPImageLoader {
    private static final TPImageLoader INSTANCE = new TPImageLoader();

    public static TPImageLoader getInstance() {
        return INSTANCE;
    }

    public void loadImage(ImageView imageView, String url) {
        if (imageView != null) {
            Glide.with(imageView).load(url).into(imageView);
        }
    }
}
