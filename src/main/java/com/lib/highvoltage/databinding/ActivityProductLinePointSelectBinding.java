/*
 * Binds the activity_product_line_point_select layout: two buttons, a bottom bar, a RecyclerView
 * and a status bar included under the id status_bar. inflate builds the hierarchy and passes its
 * root to bind. bind checks the five ids in order, wraps the status bar in
 * LayoutStatusBarPowerBinding and calls the private constructor. The first missing id stops bind
 * with a NullPointerException naming it.
 */
package com.lib.highvoltage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lib.highvoltage.R;

public final class ActivityProductLinePointSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final RecyclerView recyCloudDatas;

  /**
   * Found under the id status_bar rather than include_status_bar, and kept as a nested binding.
   */
  @NonNull
  public final LayoutStatusBarPowerBinding statusBar;

  private ActivityProductLinePointSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCreate, @NonNull Button btnOk, @NonNull LinearLayout llBottomBar,
      @NonNull RecyclerView recyCloudDatas, @NonNull LayoutStatusBarPowerBinding statusBar) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.btnOk = btnOk;
    this.llBottomBar = llBottomBar;
    this.recyCloudDatas = recyCloudDatas;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductLinePointSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductLinePointSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root for bind. When
    // attachToParent is true, the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.activity_product_line_point_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductLinePointSelectBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out with id left on the view that was missing. For example, a
    // missing recy_cloud_datas means status_bar is never searched.
    missingId: {
      id = R.id.btn_create;
      Button btnCreate = rootView.findViewById(id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar;
      LinearLayout llBottomBar = rootView.findViewById(id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.recy_cloud_datas;
      RecyclerView recyCloudDatas = rootView.findViewById(id);
      if (recyCloudDatas == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }
      LayoutStatusBarPowerBinding binding_statusBar = LayoutStatusBarPowerBinding.bind(statusBar);

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityProductLinePointSelectBinding((ConstraintLayout) rootView, btnCreate,
          btnOk, llBottomBar, recyCloudDatas, binding_statusBar);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
