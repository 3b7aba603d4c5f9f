/*
 * Gives a screen typed access to the views of the activity_category_book_list layout without
 * repeated lookups. inflate inflates the layout unattached, adds it to parent only when asked,
 * then hands the root to bind. bind looks up thirteen child views by id in a fixed sequence and
 * throws NullPointerException naming the first id not found, so it never returns a partly filled
 * binding. The root must be a LinearLayoutCompat, or the cast at the end of bind throws
 * ClassCastException.
 */
package com.teltavik.romance.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.teltavik.romance.view.LoadingWedgit;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.yqxs.zsdrsdy.R;

public final class ActivityCategoryBookListBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; it is cast, never looked up by id.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout collapseLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final RadioButton radioButton4;

  @NonNull
  public final LoadingWedgit loadingView2;

  @NonNull
  public final RadioButton radioButton5;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView statusText;

  /**
   * Five RadioButton and two RecyclerView parameters share types. Swapping their order still
   * compiles but binds views to the wrong fields, so this order must match the call at the end of
   * bind.
   */
  public ActivityCategoryBookListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView imageView, @NonNull FrameLayout collapseLayout,
      @NonNull TextView titleText, @NonNull RadioButton radioButton1,
      @NonNull RadioButton radioButton2, @NonNull RadioButton radioButton3,
      @NonNull RadioButton radioButton4, @NonNull LoadingWedgit loadingView2,
      @NonNull RadioButton radioButton5, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerView2, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.imageView = imageView;
    this.collapseLayout = collapseLayout;
    this.titleText = titleText;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.loadingView2 = loadingView2;
    this.radioButton5 = radioButton5;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static ActivityCategoryBookListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is detached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCategoryBookListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params from parent
        // without adding the view; adding is done separately below.
        View root = inflater.inflate(R.layout.activity_category_book_list, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCategoryBookListBinding bind(@NonNull View rootView) {
        // If an id is absent the method stops here at once with that id in the message. For
        // example, a layout lacking app_bar fails before any other view is checked.
        AppBarLayout appBar = ViewBindings.findChildViewById(rootView, R.id.app_bar);
        if (appBar == null) {
            throw new NullPointerException("Missing required view with ID: app_bar");
        }
        ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.image_view);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: image_view");
        }
        FrameLayout collapseLayout = ViewBindings.findChildViewById(rootView, R.id.collapse_layout);
        if (collapseLayout == null) {
            throw new NullPointerException("Missing required view with ID: collapse_layout");
        }
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: title_text");
        }
        RadioButton radioButton1 = ViewBindings.findChildViewById(rootView, R.id.radio_button1);
        if (radioButton1 == null) {
            throw new NullPointerException("Missing required view with ID: radio_button1");
        }
        RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, R.id.radio_button2);
        if (radioButton2 == null) {
            throw new NullPointerException("Missing required view with ID: radio_button2");
        }
        RadioButton radioButton3 = ViewBindings.findChildViewById(rootView, R.id.radio_button3);
        if (radioButton3 == null) {
            throw new NullPointerException("Missing required view with ID: radio_button3");
        }
        RadioButton radioButton4 = ViewBindings.findChildViewById(rootView, R.id.radio_button4);
        if (radioButton4 == null) {
            throw new NullPointerException("Missing required view with ID: radio_button4");
        }
        LoadingWedgit loadingView2 = ViewBindings.findChildViewById(rootView, R.id.loading_view2);
        if (loadingView2 == null) {
            throw new NullPointerException("Missing required view with ID: loading_view2");
        }
        RadioButton radioButton5 = ViewBindings.findChildViewById(rootView, R.id.radio_button5);
        if (radioButton5 == null) {
            throw new NullPointerException("Missing required view with ID: radio_button5");
        }
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: recycler_view");
        }
        RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, R.id.recycler_view2);
        if (recyclerView2 == null) {
            throw new NullPointerException("Missing required view with ID: recycler_view2");
        }
        TextView statusText = ViewBindings.findChildViewById(rootView, R.id.status_text);
        if (statusText == null) {
            throw new NullPointerException("Missing required view with ID: status_text");
        }
        // Arguments follow the constructor's parameter order; loadingView2 sits between
        // radioButton4 and radioButton5 in both.
        return new ActivityCategoryBookListBinding((LinearLayoutCompat) rootView, appBar, imageView, collapseLayout, titleText, radioButton1, radioButton2, radioButton3, radioButton4, loadingView2, radioButton5, recyclerView, recyclerView2, statusText);
    }
}
