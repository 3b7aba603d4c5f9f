package com.teltavik.romance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yqxs.zsdrsdy.R;

/**
 * View references for the mine tab (fragment_mine).
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Root of fragment_mine. bind casts the given view to LinearLayout, so another root type fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView collectionCount;

  @NonNull
  public final View feedback;

  @NonNull
  public final TextView language;

  @NonNull
  public final View languageContainer;

  /**
   * The layout must declare this id as a SwitchCompat; the plain View fields such as settings
   * accept any class.
   */
  @NonNull
  public final SwitchCompat nightSwitch;

  @NonNull
  public final View settings;

  @NonNull
  public final TextView sex;

  @NonNull
  public final View sexContainer;

  @NonNull
  public final View shareApp;

  @NonNull
  public final TextView todayTime;

  @NonNull
  public final TextView todayTimeUnit;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final TextView totalTimeUnit;

  @NonNull
  public final TextView versionName;

  private FragmentMineBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatar,
      @NonNull TextView collectionCount,
      @NonNull View feedback,
      @NonNull TextView language,
      @NonNull View languageContainer,
      @NonNull SwitchCompat nightSwitch,
      @NonNull View settings,
      @NonNull TextView sex,
      @NonNull View sexContainer,
      @NonNull View shareApp,
      @NonNull TextView todayTime,
      @NonNull TextView todayTimeUnit,
      @NonNull TextView totalTime,
      @NonNull TextView totalTimeUnit,
      @NonNull TextView versionName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.collectionCount = collectionCount;
    this.feedback = feedback;
    this.language = language;
    this.languageContainer = languageContainer;
    this.nightSwitch = nightSwitch;
    this.settings = settings;
    this.sex = sex;
    this.sexContainer = sexContainer;
    this.shareApp = shareApp;
    this.todayTime = todayTime;
    this.todayTimeUnit = todayTimeUnit;
    this.totalTime = totalTime;
    this.totalTimeUnit = totalTimeUnit;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added, so bind receives the root and not the parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // attachToParent with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names the view that was missing.
    int id = 0;
    // A failed lookup breaks out of this block, and success returns from inside it. The code after
    // the block therefore runs only when a view is missing.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.collectionCount;
      TextView collectionCount = ViewBindings.findChildViewById(rootView, id);
      if (collectionCount == null) {
        break missingId;
      }

      id = R.id.feedback;
      View feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.language;
      TextView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.languageContainer;
      View languageContainer = ViewBindings.findChildViewById(rootView, id);
      if (languageContainer == null) {
        break missingId;
      }

      id = R.id.nightSwitch;
      SwitchCompat nightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (nightSwitch == null) {
        break missingId;
      }

      id = R.id.settings;
      View settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.sex;
      TextView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.sexContainer;
      View sexContainer = ViewBindings.findChildViewById(rootView, id);
      if (sexContainer == null) {
        break missingId;
      }

      id = R.id.shareApp;
      View shareApp = ViewBindings.findChildViewById(rootView, id);
      if (shareApp == null) {
        break missingId;
      }

      id = R.id.todayTime;
      TextView todayTime = ViewBindings.findChildViewById(rootView, id);
      if (todayTime == null) {
        break missingId;
      }

      id = R.id.todayTimeUnit;
      TextView todayTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (todayTimeUnit == null) {
        break missingId;
      }

      id = R.id.totalTime;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.totalTimeUnit;
      TextView totalTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeUnit == null) {
        break missingId;
      }

      id = R.id.versionName;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      // The argument order must match the constructor; the TextViews share a type, so a swap
      // compiles silently.
      return new FragmentMineBinding((LinearLayout) rootView, avatar, collectionCount, feedback, language, languageContainer, nightSwitch, settings, sex, sexContainer, shareApp, todayTime, todayTimeUnit, totalTime, totalTimeUnit, versionName);
    }
    // The message carries the full resource name in the form package:id/entry, ending for example
    // in id/avatar, where ActivityBookInfoBinding gives only the short id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
