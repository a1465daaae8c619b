/*
 * Holds the views of the second spinner popup layout: a root ConstraintLayout and the
 * ExpandRecyclerView with id rcyl_datas. Both inflate overloads end in bind, which checks that one
 * view and throws when it is absent, so rcylDatas is non-null in every instance.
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

public final class PopwindowSpinner2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandRecyclerView rcylDatas;

  private PopwindowSpinner2Binding(@NonNull ConstraintLayout rootView,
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
  public static PopwindowSpinner2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowSpinner2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Passing false keeps the returned view as the root
    // for bind, and attachment to a non-null parent happens below.
    View root = inflater.inflate(R.layout.popwindow_spinner2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowSpinner2Binding bind(@NonNull View rootView) {
    int id = R.id.rcyl_datas;
    ExpandRecyclerView rcylDatas = rootView.findViewById(id);
    if (rcylDatas == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // With a single view to check, no labeled block is needed. The cast throws ClassCastException
    // if the root is not a ConstraintLayout.
    return new PopwindowSpinner2Binding((ConstraintLayout) rootView, rcylDatas);
  }
}
