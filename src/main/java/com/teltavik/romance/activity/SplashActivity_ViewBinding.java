package com.teltavik.romance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.yqxs.zsdrsdy.R;
import bindings.ViewFinder;

/**
 * Wires layout views to SplashActivity fields and routes clicks to guideClick.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    // Holds each clickable view long enough to store it and attach its listener.
    View view;
    // requireView and castView take a description string that names the field or method being
    // bound.
    view = ViewFinder.requireView(source, "field 'tvpolicy' and method 'guideClick'", R.id.tvpolicy);
    target.tvpolicy = ViewFinder.castView(view, R.id.tvpolicy, "field 'tvpolicy'", TextView.class);
    // Clickable views are kept in final fields so unbind() can detach exactly the listeners
    // attached here.
    policyView = view;
    view.setOnClickListener(new SplashActivity_ViewBinding$PolicyClick(target));
    // guideItem, the backgrounds and the titles are bound without listeners, so clicks on them
    // never reach guideClick.
    target.guideItem = ViewFinder.castView(ViewFinder.requireView(source, "field 'guideItem'", R.id.guideItem), R.id.guideItem, "field 'guideItem'", RelativeLayout.class);
    view = ViewFinder.requireView(source, "field 'itemBoy' and method 'guideClick'", R.id.item_boy);
    target.itemBoy = ViewFinder.castView(view, R.id.item_boy, "field 'itemBoy'", ConstraintLayout.class);
    itemBoyView = view;
    view.setOnClickListener(new SplashActivity_ViewBinding$ItemBoyClick(target));
    target.boyBg = ViewFinder.castView(ViewFinder.requireView(source, "field 'boyBg'", R.id.boy_bg), R.id.boy_bg, "field 'boyBg'", ImageView.class);
    target.boyTitle = ViewFinder.castView(ViewFinder.requireView(source, "field 'boyTitle'", R.id.man_novel_title), R.id.man_novel_title, "field 'boyTitle'", TextView.class);
    target.boySubTitle = ViewFinder.castView(ViewFinder.requireView(source, "field 'boySubTitle'", R.id.man_novel_subtitle), R.id.man_novel_subtitle, "field 'boySubTitle'", TextView.class);
    view = ViewFinder.requireView(source, "field 'itemGirl' and method 'guideClick'", R.id.item_girl);
    target.itemGirl = ViewFinder.castView(view, R.id.item_girl, "field 'itemGirl'", ConstraintLayout.class);
    itemGirlView = view;
    view.setOnClickListener(new SplashActivity_ViewBinding$ItemGirlClick(target));
    target.girlBg = ViewFinder.castView(ViewFinder.requireView(source, "field 'girlBg'", R.id.girl_bg), R.id.girl_bg, "field 'girlBg'", ImageView.class);
    target.girlTitle = ViewFinder.castView(ViewFinder.requireView(source, "field 'girlTitle'", R.id.woman_novel_title), R.id.woman_novel_title, "field 'girlTitle'", TextView.class);
    target.girlSubTitle = ViewFinder.castView(ViewFinder.requireView(source, "field 'girlSubTitle'", R.id.woman_novel_subtitle), R.id.woman_novel_subtitle, "field 'girlSubTitle'", TextView.class);
    view = ViewFinder.requireView(source, "field 'tvTrodition' and method 'guideClick'", R.id.tvTrodition);
    target.tvTrodition = ViewFinder.castView(view, R.id.tvTrodition, "field 'tvTrodition'", TextView.class);
    troditionView = view;
    view.setOnClickListener(new SplashActivity_ViewBinding$TroditionClick(target));
    view = ViewFinder.requireView(source, "field 'tvChinese' and method 'guideClick'", R.id.tvChinese);
    target.tvChinese = ViewFinder.castView(view, R.id.tvChinese, "field 'tvChinese'", TextView.class);
    chineseView = view;
    view.setOnClickListener(new SplashActivity_ViewBinding$ChineseClick(target));
    // startApp has no field on the activity. It is looked up only to receive a click listener.
    startAppView = ViewFinder.requireView(source, "method 'guideClick'", R.id.startApp);
    startAppView.setOnClickListener(new SplashActivity_ViewBinding$StartAppClick(target));
  }

  @Override
  public void unbind() {
    // Detaches all six listeners that the constructor attached and nothing else.
    policyView.setOnClickListener(null);
    itemBoyView.setOnClickListener(null);
    itemGirlView.setOnClickListener(null);
    troditionView.setOnClickListener(null);
    chineseView.setOnClickListener(null);
    startAppView.setOnClickListener(null);
  }

  public final View policyView;

  public final View itemBoyView;

  public final View itemGirlView;

  public final View troditionView;

  public final View chineseView;

  public final View startAppView;
}
