/*
 * Holds the views of the color-picker popup layout: the root ConstraintLayout, the ColorPicker and
 * the tv_pick TextView, each found once so callers need no repeated lookups. Both inflate
 * overloads end in bind, which finds each view or throws, so an instance exists only when the
 * layout holds them all.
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

import com.larswerkman.holocolorpicker.ColorPicker;
import com.lib.highvoltage.R;

/**
 * 颜色选择器
 */
public final class PopwindowColorPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorPicker picker;

  @NonNull
  public final TextView tvPick;

  private PopwindowColorPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorPicker picker, @NonNull TextView tvPick) {
    this.rootView = rootView;
    this.picker = picker;
    this.tvPick = tvPick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params from the parent while still
    // returning the root itself, which bind needs. A true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.popwindow_color_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowColorPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still naming that view, so the exception
    // reports only the first missing view, in the order picker, then tv_pick.
    missingId: {
      id = R.id.picker;
      ColorPicker picker = rootView.findViewById(id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.tv_pick;
      TextView tvPick = rootView.findViewById(id);
      if (tvPick == null) {
        break missingId;
      }

      return new PopwindowColorPickerBinding((ConstraintLayout) rootView, picker, tvPick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
