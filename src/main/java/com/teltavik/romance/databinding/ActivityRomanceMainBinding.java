package com.teltavik.romance.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.teltavik.romance.view.CustomViewPager;

/**
 * View references for the main screen (activity_romance_main), with one RadioButton per tab:
 * radioButton1 bookshelf, radioButton2 category, radioButton3 mine, radioButton4 shop.
 */
public final class ActivityRomanceMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * The root view under its own id (root_layout).
   */
  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  /**
   * The bottom bar (nav_container) holding the tab buttons.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RadioButton radioButton4;

  /**
   * An app-specific CustomViewPager rather than a stock pager.
   */
  @NonNull
  public final CustomViewPager viewPager;

  /**
   * The four RadioButton parameters share a type, so their order decides which tab each field
   * refers to: bookshelf, category, mine, then (after the bar) shop.
   */
  public ActivityRomanceMainBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RadioButton radioButton1, @NonNull RadioButton radioButton2,
      @NonNull RadioButton radioButton3, @NonNull CardView cardView,
      @NonNull RadioButton radioButton4, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.rootLayout = rootView;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.cardView = cardView;
    this.radioButton4 = radioButton4;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
