/*
 * Gives typed access to the views of the activity_tag_book_list layout, including a
 * SmartRefreshLayout around the book list. inflate inflates the layout unattached, adds it to
 * parent only when asked, then calls bind. bind looks up ten child views by id in sequence and
 * throws NullPointerException naming the first missing one. The root LinearLayoutCompat is cast
 * rather than looked up and is exposed under two field names.
 */
package com.teltavik.romance.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teltavik.romance.view.LoadingWedgit;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.yqxs.zsdrsdy.R;

public final class ActivityTagBookListBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Same object as rootView; it is set from the root in the constructor and never looked up by id.
   */
  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final RadioButton radioButton4;

  @NonNull
  public final LoadingWedgit loadingView;

  @NonNull
  public final RadioButton radioButton5;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Five RadioButton parameters share a type, so their position alone ties each one to its field;
   * the order must match the call at the end of bind.
   */
  public ActivityTagBookListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView imageView, @NonNull RadioButton radioButton1,
      @NonNull RadioButton radioButton2, @NonNull RadioButton radioButton3,
      @NonNull RadioButton radioButton4, @NonNull LoadingWedgit loadingView,
      @NonNull RadioButton radioButton5, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    // rootLayout aliases the root rather than holding a separate view, so both fields always point
    // to the same LinearLayoutCompat.
    this.rootLayout = rootView;
    this.imageView = imageView;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.loadingView = loadingView;
    this.radioButton5 = radioButton5;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static ActivityTagBookListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root stays detached and the caller must add it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTagBookListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attachment happens below and needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_tag_book_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTagBookListBinding bind(@NonNull View rootView) {
        // Lookups run in this order and the first missing id throws. For example, a layout with no
        // image_view fails before any radio button is checked.
        ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.image_view);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: image_view");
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
        LoadingWedgit loadingView = ViewBindings.findChildViewById(rootView, R.id.loading_view);
        if (loadingView == null) {
            throw new NullPointerException("Missing required view with ID: loading_view");
        }
        RadioButton radioButton5 = ViewBindings.findChildViewById(rootView, R.id.radio_button5);
        if (radioButton5 == null) {
            throw new NullPointerException("Missing required view with ID: radio_button5");
        }
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: recycler_view");
        }
        // refresh_layout is required like every other id here; this bind treats no view as
        // optional.
        SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
        if (refreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: refresh_layout");
        }
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: title_text");
        }
        // Throws ClassCastException if the inflated root is not a LinearLayoutCompat.
        return new ActivityTagBookListBinding((LinearLayoutCompat) rootView, imageView, radioButton1, radioButton2, radioButton3, radioButton4, loadingView, radioButton5, recyclerView, refreshLayout, titleText);
    }
}
