/*
 * Binds the activity_product_line_select layout to final fields, with the same ids and types as
 * the point-select binding: btn_create, btn_ok, ll_bottom_bar, recy_cloud_datas and a status bar
 * included under status_bar. inflate creates the hierarchy and passes its root to bind. bind looks
 * up each id in order and either builds the binding through the private constructor or throws a
 * NullPointerException naming the first id not found.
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

public final class ActivityProductLineSelectBinding implements ViewBinding {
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
   * A nested binding built from the view found under status_bar, rather than that view itself.
   */
  @NonNull
  public final LayoutStatusBarPowerBinding statusBar;

  private ActivityProductLineSelectBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityProductLineSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductLineSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the inflated root rather than parent, and that root is what
    // bind must receive. Adding the root to parent happens only on request and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_product_line_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductLineSelectBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Any null result jumps past the constructor call with id still naming that lookup. For
    // example, a missing btn_ok is reported even though ll_bottom_bar and the later ids were never
    // checked.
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

      return new ActivityProductLineSelectBinding((ConstraintLayout) rootView, btnCreate, btnOk,
          llBottomBar, recyCloudDatas, binding_statusBar);
    }
    // The resource name, not the raw integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
