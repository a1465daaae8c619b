/*
 * Wraps the item_hook_line_more layout, which exposes no child views, so the binding only holds
 * and returns its root ConstraintLayout; inflate creates the view and hands it to bind.
 */
package com.lib.highvoltage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lib.highvoltage.R;

public final class ItemHookLineMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemHookLineMoreBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHookLineMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHookLineMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hook_line_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHookLineMoreBinding bind(@NonNull View rootView) {
    // Without this check a null argument would pass the cast and be stored, because a null
    // reference casts to any type and no child lookup touches it first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view is not a ConstraintLayout.
    return new ItemHookLineMoreBinding((ConstraintLayout) rootView);
  }
}
