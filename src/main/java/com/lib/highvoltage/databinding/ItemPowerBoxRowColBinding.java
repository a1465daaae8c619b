/*
 * Wraps the item_power_box_row_col layout, exposing its root ConstraintLayout, a nested
 * ConstraintLayout llItemParent and the TextView tvLable. Either inflate overload creates the tree
 * and passes it to bind, which finds both children by ID, and getRoot returns the root for adding
 * to a container.
 */
package com.lib.highvoltage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lib.highvoltage.R;

public final class ItemPowerBoxRowColBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout llItemParent;

  @NonNull
  public final TextView tvLable;

  private ItemPowerBoxRowColBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llItemParent, @NonNull TextView tvLable) {
    this.rootView = rootView;
    this.llItemParent = llItemParent;
    this.tvLable = tvLable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPowerBoxRowColBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPowerBoxRowColBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params matching it; attaching happens on
    // the next lines, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_power_box_row_col, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPowerBoxRowColBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup so that, after a break, it names the first child not found;
    // ll_item_parent is checked before tv_lable.
    missingId: {
      id = R.id.ll_item_parent;
      ConstraintLayout llItemParent = rootView.findViewById(id);
      if (llItemParent == null) {
        break missingId;
      }

      id = R.id.tv_lable;
      TextView tvLable = rootView.findViewById(id);
      if (tvLable == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a ConstraintLayout.
      return new ItemPowerBoxRowColBinding((ConstraintLayout) rootView, llItemParent, tvLable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
