/*
 * Binds the activity_product_data_visiable layout, which has a RecyclerView and an included status
 * bar under a ConstraintLayout root. inflate hands the inflated root to bind; bind finds both
 * children, wraps the status bar through LayoutStatusBarPowerBinding.bind, and throws naming the
 * first id it cannot find.
 */
package com.lib.highvoltage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lib.highvoltage.R;

public final class ActivityProductDataVisiableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final RecyclerView recyDatas;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutStatusBarPowerBinding statusBar;

  /**
   * Stores its arguments unchanged; rootView_ and rootView receive the same cast root from bind.
   */
  private ActivityProductDataVisiableBinding(@NonNull ConstraintLayout rootView_,
      @NonNull RecyclerView recyDatas, @NonNull ConstraintLayout rootView,
      @NonNull LayoutStatusBarPowerBinding statusBar) {
    this.rootView_ = rootView_;
    this.recyDatas = recyDatas;
    this.rootView = rootView;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityProductDataVisiableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDataVisiableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams; attachToRoot is false so the returned view is the
    // layout root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_product_data_visiable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDataVisiableBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    // The first lookup to fail breaks out with its id left in id; recy_datas is searched first, so
    // if both views are missing only that one is reported.
    missingId: {
      id = R.id.recy_datas;
      RecyclerView recyDatas = rootView.findViewById(id);
      if (recyDatas == null) {
        break missingId;
      }

      // Runs after recy_datas is found, so a wrong root type shows as a ClassCastException only
      // once that view exists.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.status_bar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }
      LayoutStatusBarPowerBinding binding_statusBar = LayoutStatusBarPowerBinding.bind(statusBar);

      return new ActivityProductDataVisiableBinding((ConstraintLayout) rootView, recyDatas,
          rootView_, binding_statusBar);
    }
    // Builds a message such as one ending in the status_bar resource name when only that lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
