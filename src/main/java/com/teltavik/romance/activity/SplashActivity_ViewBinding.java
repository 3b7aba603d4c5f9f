/*
 * Connects SplashActivity's annotated fields and its guideClick handler to the inflated layout.
 * The constructor looks up each required view in source and casts it into the activity's field.
 * For the six clickable views it also keeps the view in a final field and attaches a small
 * listener that forwards the click to guideClick. unbind later clears those six listeners. The
 * constructor must run after the layout is inflated, since findRequiredView fails on a missing id.
 */
package com.teltavik.romance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.yqxs.zsdrsdy.R;
import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    // One local is reused for each clickable view so it can serve both as the field value and as
    // the listener target.
    View view;
    // The description string is used in the error message when the id is missing or the view has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.tvpolicy, "field 'tvpolicy' and method 'guideClick'");
    target.tvpolicy = Utils.castView(view, R.id.tvpolicy, "field 'tvpolicy'", TextView.class);
    // Keeping the view here lets unbind reach it again after the constructor ends.
    policyView = view;
    view.setOnClickListener(new PolicyClick(target));
    target.guideItem = Utils.castView(Utils.findRequiredView(source, R.id.guideItem, "field 'guideItem'"), R.id.guideItem, "field 'guideItem'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.item_boy, "field 'itemBoy' and method 'guideClick'");
    target.itemBoy = Utils.castView(view, R.id.item_boy, "field 'itemBoy'", ConstraintLayout.class);
    itemBoyView = view;
    view.setOnClickListener(new ItemBoyClick(target));
    target.boyBg = Utils.castView(Utils.findRequiredView(source, R.id.boy_bg, "field 'boyBg'"), R.id.boy_bg, "field 'boyBg'", ImageView.class);
    target.boyTitle = Utils.castView(Utils.findRequiredView(source, R.id.man_novel_title, "field 'boyTitle'"), R.id.man_novel_title, "field 'boyTitle'", TextView.class);
    target.boySubTitle = Utils.castView(Utils.findRequiredView(source, R.id.man_novel_subtitle, "field 'boySubTitle'"), R.id.man_novel_subtitle, "field 'boySubTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_girl, "field 'itemGirl' and method 'guideClick'");
    target.itemGirl = Utils.castView(view, R.id.item_girl, "field 'itemGirl'", ConstraintLayout.class);
    itemGirlView = view;
    view.setOnClickListener(new ItemGirlClick(target));
    target.girlBg = Utils.castView(Utils.findRequiredView(source, R.id.girl_bg, "field 'girlBg'"), R.id.girl_bg, "field 'girlBg'", ImageView.class);
    target.girlTitle = Utils.castView(Utils.findRequiredView(source, R.id.woman_novel_title, "field 'girlTitle'"), R.id.woman_novel_title, "field 'girlTitle'", TextView.class);
    target.girlSubTitle = Utils.castView(Utils.findRequiredView(source, R.id.woman_novel_subtitle, "field 'girlSubTitle'"), R.id.woman_novel_subtitle, "field 'girlSubTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvTrodition, "field 'tvTrodition' and method 'guideClick'");
    target.tvTrodition = Utils.castView(view, R.id.tvTrodition, "field 'tvTrodition'", TextView.class);
    troditionView = view;
    view.setOnClickListener(new TroditionClick(target));
    view = Utils.findRequiredView(source, R.id.tvChinese, "field 'tvChinese' and method 'guideClick'");
    target.tvChinese = Utils.castView(view, R.id.tvChinese, "field 'tvChinese'", TextView.class);
    chineseView = view;
    view.setOnClickListener(new ChineseClick(target));
    // startApp has no matching field in the activity, only the click handler, so the view is found
    // but not cast or stored on the target.
    startAppView = Utils.findRequiredView(source, R.id.startApp, "method 'guideClick'");
    startAppView.setOnClickListener(new StartAppClick(target));
  }

  @Override
  public void unbind() {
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

  /**
   * Listener for tvpolicy. DebouncingOnClickListener filters rapid repeat clicks before doClick
   * runs, and doClick passes the clicked view on so guideClick can branch on its id.
   */
  public static final class PolicyClick extends DebouncingOnClickListener {

    public final SplashActivity activity;

    public PolicyClick(SplashActivity target) {
      this.activity = target;
    }

    @Override
    public final void doClick(View view) {
      activity.guideClick(view);
    }
  }

  /**
   * Same forwarding as PolicyClick, attached to item_boy.
   */
  public static final class ItemBoyClick extends DebouncingOnClickListener {

    public final SplashActivity activity;

    public ItemBoyClick(SplashActivity target) {
      this.activity = target;
    }

    @Override
    public final void doClick(View view) {
      activity.guideClick(view);
    }
  }

  /**
   * Same forwarding, attached to item_girl.
   */
  public static final class ItemGirlClick extends DebouncingOnClickListener {

    public final SplashActivity activity;

    public ItemGirlClick(SplashActivity target) {
      this.activity = target;
    }

    @Override
    public final void doClick(View view) {
      activity.guideClick(view);
    }
  }

  /**
   * Same forwarding, attached to tvTrodition.
   */
  public static final class TroditionClick extends DebouncingOnClickListener {

    public final SplashActivity activity;

    public TroditionClick(SplashActivity target) {
      this.activity = target;
    }

    @Override
    public final void doClick(View view) {
      activity.guideClick(view);
    }
  }

  /**
   * Same forwarding, attached to tvChinese.
   */
  public static final class ChineseClick extends DebouncingOnClickListener {

    public final SplashActivity activity;

    public ChineseClick(SplashActivity target) {
      this.activity = target;
    }

    @Override
    public final void doClick(View view) {
      activity.guideClick(view);
    }
  }

  /**
   * Same forwarding, attached to startApp; guideClick then records the finished guide and leaves
   * the screen.
   */
  public static final class StartAppClick extends DebouncingOnClickListener {

    public final SplashActivity activity;

    public StartAppClick(SplashActivity target) {
      this.activity = target;
    }

    @Override
    public final void doClick(View view) {
      activity.guideClick(view);
    }
  }
}
