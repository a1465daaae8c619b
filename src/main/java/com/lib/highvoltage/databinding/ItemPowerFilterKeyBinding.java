/*
 * Wraps the item_power_filter_key layout, giving typed access to its root ConstraintLayout and the
 * TextView tvFlag; either inflate overload builds the view tree and passes it to bind.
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

public final class ItemPowerFilterKeyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFlag;

  private ItemPowerFilterKeyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvFlag) {
    this.rootView = rootView;
    this.tvFlag = tvFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPowerFilterKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPowerFilterKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is done next, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_power_filter_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPowerFilterKeyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id = R.id.tv_flag;
    // With only one child to find, the check is done inline rather than through a labeled block;
    // id is fixed to tv_flag, so the message can only name that ID, in the form
    // package:id/tv_flag.
    TextView tvFlag = rootView.findViewById(id);
    if (tvFlag == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if rootView is not a ConstraintLayout.
    return new ItemPowerFilterKeyBinding((ConstraintLayout) rootView, tvFlag);
  }
}
