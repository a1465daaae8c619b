/*
 * Binds the item_power_region_adapter layout: inflate creates the view tree, and bind resolves its
 * checkbox and two text views by id, then wraps them with the ConstraintLayout root. Lookups run
 * in a fixed order and stop at the first absent id, which is reported by resource name in a
 * NullPointerException. A returned binding therefore holds all three views.
 */
package com.lib.highvoltage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lib.highvoltage.R;

public final class ItemPowerRegionAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbxChoose;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  private ItemPowerRegionAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbxChoose, @NonNull TextView tvNumber, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbxChoose = cbxChoose;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPowerRegionAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container and no attaching, so the item root has no layout parameters from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPowerRegionAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to supply layout parameters. Attaching happens separately below, so
    // the method returns the item root, not the parent. A true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_power_region_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPowerRegionAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block to the throw after it. Later lookups are then
    // skipped.
    missingId: {
      id = R.id.cbx_choose;
      CheckBox cbxChoose = rootView.findViewById(id);
      if (cbxChoose == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three views exist. The root must also be a ConstraintLayout, or the
      // cast fails.
      return new ItemPowerRegionAdapterBinding((ConstraintLayout) rootView, cbxChoose, tvNumber,
          tvTitle);
    }
    // id is the one that failed. For example, a layout without tv_number leaves id at
    // R.id.tv_number, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
