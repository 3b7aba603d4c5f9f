/*
 * Binds the search screen's views in a single bind call that feeds each child lookup straight into
 * the constructor, in parameter order. No lookup result is checked for null, so an id not found
 * below the root leaves that field null instead of raising an error. The root must be a
 * LinearLayout for the cast to succeed.
 */
package com.teltavik.romance.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavik.romance.view.LoadingWedgit;
import com.teltavik.romance.view.TagsView;
import com.yqxs.zsdrsdy.R;

/**
 * View references for the search screen: the search bar, the hot keywords with the history, the
 * suggestions and the results.
 */
public final class ActivityRomanceSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final LinearLayout hotLayout;

  @NonNull
  public final TagsView hotTags;

  @NonNull
  public final RecyclerView oldRecycler;

  @NonNull
  public final RecyclerView relateRecycler;

  @NonNull
  public final LoadingWedgit loading;

  @NonNull
  public final RecyclerView resultRecycler;

  /**
   * Parameter order must match the argument order in bind. The three RecyclerView parameters share
   * a type, so swapping them compiles but mixes up oldRecycler, relateRecycler and resultRecycler.
   */
  public ActivityRomanceSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull EditText searchEdit, @NonNull TextView searchButton,
      @NonNull LinearLayout hotLayout, @NonNull TagsView hotTags,
      @NonNull RecyclerView oldRecycler, @NonNull RecyclerView relateRecycler,
      @NonNull LoadingWedgit loading, @NonNull RecyclerView resultRecycler) {
    this.rootView = rootView;
    this.back = back;
    this.searchEdit = searchEdit;
    this.searchButton = searchButton;
    this.hotLayout = hotLayout;
    this.hotTags = hotTags;
    this.oldRecycler = oldRecycler;
    this.relateRecycler = relateRecycler;
    this.loading = loading;
    this.resultRecycler = resultRecycler;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRomanceSearchBinding bind(@NonNull View rootView) {
    // Each findChildViewById call takes its type from the matching constructor parameter. A view
    // of a different class under that id therefore fails with ClassCastException at this call.
    return new ActivityRomanceSearchBinding((LinearLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.back),
        ViewBindings.findChildViewById(rootView, R.id.search_edit),
        ViewBindings.findChildViewById(rootView, R.id.search_button),
        ViewBindings.findChildViewById(rootView, R.id.hot_layout),
        ViewBindings.findChildViewById(rootView, R.id.hot_tags),
        ViewBindings.findChildViewById(rootView, R.id.old_recycler),
        ViewBindings.findChildViewById(rootView, R.id.relate_recycler),
        ViewBindings.findChildViewById(rootView, R.id.loading),
        ViewBindings.findChildViewById(rootView, R.id.result_recycler));
  }
}
