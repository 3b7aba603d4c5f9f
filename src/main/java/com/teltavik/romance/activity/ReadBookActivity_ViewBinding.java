package com.teltavik.romance.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.teltavik.romance.page.ContentPage;
import com.teltavik.romance.view.LoadingWedgit;
import com.teltavik.romance.view.popupread.BottomPopup;
import com.teltavik.romance.view.popupread.GuidePopup;
import com.yqxs.zsdrsdy.R;

/**
 * Binds the reader's views and routes the toolbar, drawer and page-menu clicks to click(). The
 * talkus and cacheText entries live in MenuPopup, which calls click() itself.
 */
public class ReadBookActivity_ViewBinding implements Unbinder {
  /**
   * The views that share the click listener. unbind() clears exactly this set.
   */
  private final View[] clickViews;

  @UiThread
  public ReadBookActivity_ViewBinding(final ReadBookActivity target, View source) {
    // Each lookup throws if the id is missing from the layout. The quoted text only names the
    // field in that error.
    target.topMenuText = Utils.findRequiredViewAsType(source, R.id.top_menu, "field 'topMenuText' and method 'click'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingWedgit.class);
    target.contentPage = Utils.findRequiredViewAsType(source, R.id.pageView, "field 'contentPage'", ContentPage.class);
    target.leftDrawer = Utils.findRequiredViewAsType(source, R.id.leftDrawerLayout, "field 'leftDrawer'", DrawerLayout.class);
    target.topappbar = Utils.findRequiredView(source, R.id.top, "field 'topappbar'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarRoot = Utils.findRequiredViewAsType(source, R.id.toolbarsroot, "field 'toolbarRoot'", Toolbar.class);
    target.refreshCHapter = Utils.findRequiredViewAsType(source, R.id.refreshCHapter, "field 'refreshCHapter' and method 'click'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'title'", TextView.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu' and method 'click'", ImageView.class);
    target.bgRead = Utils.findRequiredView(source, R.id.bgRead, "field 'bgRead'");
    target.toolbars = Utils.findRequiredViewAsType(source, R.id.toolbars, "field 'toolbars'", AppBarLayout.class);
    target.bottomPopup = Utils.findRequiredViewAsType(source, R.id.bottompopup, "field 'bottomPopup'", BottomPopup.class);
    target.musicload = Utils.findRequiredView(source, R.id.musicload, "field 'musicload'");
    target.styleLayout = Utils.findRequiredViewAsType(source, R.id.setting_popup, "field 'styleLayout'", FrameLayout.class);
    target.backgroundSetting = Utils.findRequiredView(source, R.id.background_setting, "field 'backgroundSetting'");
    target.guidePopup = Utils.findRequiredViewAsType(source, R.id.guidepopup, "field 'guidePopup'", GuidePopup.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.flBanner, "field 'banner'", FrameLayout.class);

    // ivBack and ivBackRoot are looked up only for clicks and kept only here, so unbind() can
    // still reach them.
    clickViews = new View[]{
        target.menu,
        target.topMenuText,
        Utils.findRequiredView(source, R.id.ivBack, "method 'click'"),
        Utils.findRequiredView(source, R.id.ivBackRoot, "method 'click'"),
        target.refreshCHapter
    };
    // One debouncing listener serves all five views. A tap arriving before the main thread's next
    // turn is dropped, so a double tap runs click() once.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    };
    for (View view : clickViews) {
      view.setOnClickListener(listener);
    }
  }

  @Override
  public void unbind() {
    // Removing the listeners stops the views from holding target. The fields already set on target
    // stay as they are.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
  }
}
