/*
 * Wraps the item_module layout, giving typed access to its root ConstraintLayout, the Switch
 * switchShow and the TextView tvTitle. Either inflate overload builds the view tree and hands it
 * to bind, which looks up both children by ID and throws if either is absent.
 */
package com.lib.highvoltage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lib.highvoltage.R;

public final class ItemModuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Switch switchShow;

  @NonNull
  public final TextView tvTitle;

  private ItemModuleBinding(@NonNull ConstraintLayout rootView, @NonNull Switch switchShow,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.switchShow = switchShow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is attached below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModuleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run switch_show then tv_title; if switch_show is absent the break leaves id set to
    // it and tv_title is never searched.
    missingId: {
      id = R.id.switch_show;
      Switch switchShow = rootView.findViewById(id);
      if (switchShow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemModuleBinding((ConstraintLayout) rootView, switchShow, tvTitle);
    }
    // The message uses the full resource name of the missing ID, in the form package:id/entry,
    // rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
