/*
 * Builds a native banner view from a layout picked by ad size and fills it from a
 * `TPInnerNativeAd`. Title, subtitle, call-to-action and icon are filled for every size. For
 * 300×250 the main image is also filled, and it is replaced by a `TPInnerMediaView` when the ad
 * has a VAST video config. Each view it finds is added to `clickViews`, which `getClickViews`
 * returns. `createNativeBanner` only adds to that list, so one factory reused for several banners
 * collects the views of all of them.
 */
package com.tp.adx.sdk.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import com.tp.adx.open.TPInnerMediaView;
import com.tp.adx.open.TPInnerNativeAd;
import com.tradplus.ads.base.common.TPImageLoader;
import com.tradplus.ads.common.util.ResourceUtils;

import java.util.ArrayList;

public class TPInnerNativeBannerFactory {

    /**
     * Views that should react to clicks, filled in by `createNativeBanner`.
     */
    public final ArrayList<View> clickViews = new ArrayList<>();

    public ViewGroup createNativeBanner(Context context, TPInnerNativeAd nativeAd, int width, int height) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Unlisted sizes fall back to the 50-high layout; 320×90 and 728×90 share one layout.
        String layoutName = "tp_innerlayout_native_banner_ad";
        if (width == 320 && height == 50) {
            layoutName = "tp_innerlayout_native_banner_ad";
        } else if (width == 320 && height == 90) {
            layoutName = "tp_innerlayout_native_banner_90_ad";
        } else if (width == 300 && height == 250) {
            layoutName = "tp_innerlayout_native_banner_250_ad";
        } else if (width == 728 && height == 90) {
            layoutName = "tp_innerlayout_native_banner_90_ad";
        }

        // Inflated without a root, so the returned view is detached and carries no parent layout
        // params.
        ViewGroup nativeView = (ViewGroup) inflater.inflate(ResourceUtils.getLayoutIdByName(context, layoutName), null);

        if (nativeView == null) {
            return null;
        }

        if (nativeView.getParent() != null) {
            ((ViewGroup) nativeView.getParent()).removeView(nativeView);
        }

        // Ids are resolved by name at run time; `getIdentifier` returns 0 when a name is missing,
        // which skips that block.
        int id_tv_title = context.getResources().getIdentifier("tp_innernative_title", "id", context.getPackageName());
        if (id_tv_title > 0) {
            TextView tvTitle = nativeView.findViewById(id_tv_title);
            // Empty ad text leaves the layout's own text in place, but the view is still added to
            // the click list.
            if (!TextUtils.isEmpty(nativeAd.getTitle())) {
                tvTitle.setText(nativeAd.getTitle());
            }
            clickViews.add(tvTitle);
        }

        int id_tv_text = context.getResources().getIdentifier("tp_innernative_text", "id", context.getPackageName());
        if (id_tv_text > 0) {
            TextView tvText = nativeView.findViewById(id_tv_text);
            if (!TextUtils.isEmpty(nativeAd.getSubTitle())) {
                tvText.setText(nativeAd.getSubTitle());
            }
            clickViews.add(tvText);
        }

        int id_tv_cta = context.getResources().getIdentifier("tp_innernative_cta_btn", "id", context.getPackageName());
        if (id_tv_cta > 0) {
            TextView tvBtn = nativeView.findViewById(id_tv_cta);
            if (!TextUtils.isEmpty(nativeAd.getCallToAction())) {
                tvBtn.setText(nativeAd.getCallToAction());
            }
            clickViews.add(tvBtn);
        }

        int id_mediaview = context.getResources().getIdentifier("tp_innernative_icon_image", "id", context.getPackageName());
        if (id_mediaview > 0) {
            ImageView mediaView = nativeView.findViewById(id_mediaview);
            if (!TextUtils.isEmpty(nativeAd.getIconUrl())) {
                // Image loading is handed to `TPImageLoader`; an empty URL leaves the layout's
                // image.
                TPImageLoader.getInstance().loadImage(mediaView, nativeAd.getIconUrl());
            }
            clickViews.add(mediaView);
        }

        // Only the 300×250 layout has a main image slot and a video.
        if (width == 300 && height == 250) {
            ImageView mediaView = null;
            int id_main_image = context.getResources().getIdentifier("tp_innernative_main_image", "id", context.getPackageName());
            if (id_main_image > 0) {
                mediaView = nativeView.findViewById(id_main_image);
                if (!TextUtils.isEmpty(nativeAd.getImageUrl())) {
                    TPImageLoader.getInstance().loadImage(mediaView, nativeAd.getImageUrl());
                }
                clickViews.add(mediaView);
            }
            if (nativeAd.getVastVideoConfig() != null) {
                // The new player takes the image's layout params and its place in the parent, so
                // it fills the same area.
                TPInnerMediaView tpMediaView = new TPInnerMediaView(context);
                ViewGroup.LayoutParams layoutParams = mediaView.getLayoutParams();
                ViewParent mediaParent = mediaView.getParent();
                if (null != mediaParent) {
                    ViewGroup container = (ViewGroup) mediaParent;
                    container.removeView(mediaView);
                    if (null != tpMediaView.getParent()) {
                        ((ViewGroup) tpMediaView.getParent()).removeView(tpMediaView);
                    }
                    container.addView(tpMediaView, layoutParams);
                    // The image's entry in the click list is replaced by the player, so clicks
                    // stay wired to what is shown.
                    if (clickViews.contains(mediaView)) {
                        clickViews.remove(mediaView);
                        clickViews.add(tpMediaView);
                    }
                }
            }
        }

        return nativeView;
    }


    public ArrayList<View> getClickViews() {
        return clickViews;
    }
}
