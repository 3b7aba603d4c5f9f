package com.teltavik.romance.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.teltavik.romance.view.CustomViewPager;

/**
 * View references for the main screen, with one RadioButton per tab.
 */
public final class ActivityRomanceMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RadioButton bookshelfButton;

  @NonNull
  public final RadioButton bookstoreButton;

  @NonNull
  public final RadioButton categoryButton;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final RadioButton myButton;

  /**
   * An app-specific CustomViewPager rather than a stock pager.
   */
  @NonNull
  public final CustomViewPager viewPager;

  /**
   * The four RadioButton parameters share a type, so their order decides which tab each field
   * refers to.
   */
  public ActivityRomanceMainBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RadioButton bookshelfButton, @NonNull RadioButton bookstoreButton,
      @NonNull RadioButton categoryButton, @NonNull CardView cardView1,
      @NonNull RadioButton myButton, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.bookshelfButton = bookshelfButton;
    this.bookstoreButton = bookstoreButton;
    this.categoryButton = categoryButton;
    this.cardView1 = cardView1;
    this.myButton = myButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
