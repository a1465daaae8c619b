/*
 * Holds the views of the spinner popup layout, a root ConstraintLayout and the ExpandRecyclerView
 * rcyl_datas. It has the same shape as PopwindowSpinner2Binding but inflates popwindow_spinner
 * instead. Both inflate overloads end in bind, so an instance exists only when rcyl_datas is
 * found.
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
import com.lib.highvoltage.view.ExpandRecyclerView;

public final class PopwindowSpinnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandRecyclerView rcylDatas;

  private PopwindowSpinnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandRecyclerView rcylDatas) {
    this.rootView = rootView;
    this.rcylDatas = rcylDatas;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the root as the returned view while still taking layout params from the
    // parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.popwindow_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowSpinnerBinding bind(@NonNull View rootView) {
    int id = R.id.rcyl_datas;
    ExpandRecyclerView rcylDatas = rootView.findViewById(id);
    // The resource name of the missing id, not its number, goes into the NullPointerException
    // message.
    if (rcylDatas == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new PopwindowSpinnerBinding((ConstraintLayout) rootView, rcylDatas);
  }
}
