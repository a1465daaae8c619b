/*
 * Wraps the item_power_filter_key_more layout, which exposes no child views, so the binding only
 * stores and returns its root ConstraintLayout; inflate creates the view and passes it to bind.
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

public final class ItemPowerFilterKeyMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemPowerFilterKeyMoreBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPowerFilterKeyMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPowerFilterKeyMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_power_filter_key_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPowerFilterKeyMoreBinding bind(@NonNull View rootView) {
    // A null reference would pass the cast and be stored, so this explicit check is the only place
    // a null argument is caught.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view is not a ConstraintLayout.
    return new ItemPowerFilterKeyMoreBinding((ConstraintLayout) rootView);
  }
}
