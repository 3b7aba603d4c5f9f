/*
 * Builds a native splash view from a portrait or landscape layout and fills it from a
 * `TPInnerNativeAd`. It fills the title, subtitle, call-to-action, main image and icon. When the
 * ad has a VAST video config, the main image is swapped for a `TPInnerMediaView` in the same spot.
 * Each view it finds goes into `clickViews`, which `createNativeSplash` only adds to, so views
 * pile up when one factory builds several splashes.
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

public class TPInnerNativeSplashFactory {

    /**
     * Views that should react to clicks, returned by `getClickViews`.
     */
    public final ArrayList<View> clickViews = new ArrayList<>();

    public ViewGroup createNativeSplash(Context context, TPInnerNativeAd nativeAd, boolean isLandscape) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        String layoutName = "tp_innerlayout_native_splash_ad";
        // Orientation is the only thing that decides the layout; size plays no part.
        if (isLandscape) {
            layoutName = "tp_innerlayout_native_splash_landscape_ad";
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

        // Ids are resolved by name at run time; a missing name yields 0 and that element is
        // skipped.
        int id_tv_title = context.getResources().getIdentifier("tp_innernative_title", "id", context.getPackageName());
        if (id_tv_title > 0) {
            TextView tvTitle = nativeView.findViewById(id_tv_title);
            // Empty ad text leaves the layout's own text, but the view is still made clickable.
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

        // Unlike the banner, the main image is filled for every splash, and `mediaView` is kept
        // for the video swap below.
        int id_tv_main_image = context.getResources().getIdentifier("tp_innernative_main_image", "id", context.getPackageName());
        ImageView mediaView = null;
        if (id_tv_main_image > 0) {
            mediaView = nativeView.findViewById(id_tv_main_image);
            if (!TextUtils.isEmpty(nativeAd.getImageUrl())) {
                TPImageLoader.getInstance().loadImage(mediaView, nativeAd.getImageUrl());
            }
            clickViews.add(mediaView);
        }

        int id_mediaview = context.getResources().getIdentifier("tp_innernative_icon_image", "id", context.getPackageName());
        if (id_mediaview > 0) {
            ImageView iconImage = nativeView.findViewById(id_mediaview);
            if (!TextUtils.isEmpty(nativeAd.getIconUrl())) {
                TPImageLoader.getInstance().loadImage(iconImage, nativeAd.getIconUrl());
            }
            clickViews.add(iconImage);
        }

        if (nativeAd.getVastVideoConfig() != null) {
            TPInnerMediaView innerMediaView = new TPInnerMediaView(context);
            // The player inherits the image's layout params and position in its parent.
            ViewGroup.LayoutParams layoutParams = mediaView.getLayoutParams();
            ViewParent mediaParent = mediaView.getParent();
            if (null != mediaParent) {
                ViewGroup container = (ViewGroup) mediaParent;
                container.removeView(mediaView);
                if (null != innerMediaView.getParent()) {
                    ((ViewGroup) innerMediaView.getParent()).removeView(innerMediaView);
                }
                container.addView(innerMediaView, layoutParams);
                // The click list entry moves from the replaced image to the player.
                if (clickViews.contains(mediaView)) {
                    clickViews.remove(mediaView);
                    clickViews.add(innerMediaView);
                }
            }
        }

        return nativeView;
    }


    public ArrayList<View> getClickViews() {
        return clickViews;
    }
}
