/*
 * Implements ViewBinding with no fields and only the default constructor, and its getRoot returns
 * null.
 */
package com.teltavik.romance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogPermissionApplicationBinding implements ViewBinding {
  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }
}
