/*
 * Binds the required views of the activity_highvoltage_customer_list_select layout: two buttons, a
 * bottom bar, a RecyclerView and an included status bar. The inflate overloads build the tree and
 * pass its root to bind. bind checks each id in turn and either returns a fully populated binding
 * or throws with the missing id's name.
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

public final class ActivityHighvoltageCustomerListSelectBinding implements ViewBinding {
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
   * A nested LayoutStatusBarPowerBinding over the included status bar view, so its children are
   * reached through that binding's fields.
   */
  @NonNull
  public final LayoutStatusBarPowerBinding statusBar;

  private ActivityHighvoltageCustomerListSelectBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityHighvoltageCustomerListSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHighvoltageCustomerListSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater returns the layout's own root; the parent only
    // provides layout params, and adding to it happens below when asked.
    View root = inflater.inflate(R.layout.activity_highvoltage_customer_list_select, parent, false);
    // Needs a non-null parent when attachToParent is true; with a null parent addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHighvoltageCustomerListSelectBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of this block to the throw; the first id found missing, in
    // order btn_create, btn_ok, ll_bottom_bar, recy_cloud_datas, status_bar, is the one reported.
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

      // The root must be a ConstraintLayout for this cast to succeed; otherwise a
      // ClassCastException is thrown here.
      return new ActivityHighvoltageCustomerListSelectBinding((ConstraintLayout) rootView, btnCreate,
          btnOk, llBottomBar, recyCloudDatas, binding_statusBar);
    }
    // id still holds the failed lookup's id, and getResourceName makes it readable for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
