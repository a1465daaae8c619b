/*
 * Gives typed access to the required views of the activity_high_voltage_pole_add layout. The
 * inflate overloads create the view tree and both end in bind. bind looks up each id under the
 * root, wraps the included status bar in a LayoutStatusBarPowerBinding, and only then calls the
 * private constructor. If any lookup fails, bind throws a NullPointerException that names the
 * missing id, so a returned binding always has every field set. Nothing is reassigned after
 * construction; callers keep the instance and read its fields.
 */
package com.lib.highvoltage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lib.highvoltage.R;

public final class ActivityHighVoltagePoleAddBinding implements ViewBinding {
  /**
   * The inflated layout's root view, exposed through getRoot; all view fields below are this view
   * or its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText editAccuracy;

  @NonNull
  public final EditText editDesc;

  @NonNull
  public final EditText editDesc2;

  @NonNull
  public final EditText editDesc3;

  @NonNull
  public final EditText editLocation;

  @NonNull
  public final EditText editSatelliteCount;

  @NonNull
  public final EditText edtNumber;

  /**
   * Holds a nested binding for the included status bar layout rather than the raw view, so the
   * included children need no lookups of their own.
   */
  @NonNull
  public final LayoutStatusBarPowerBinding includeStatusBar;

  @NonNull
  public final ImageView ivFreshLocation;

  /**
   * Like every field here, this must exist in the layout; a layout variant without
   * iv_scan_customer makes bind throw rather than leave this null.
   */
  @NonNull
  public final ImageView ivScanCustomer;

  @NonNull
  public final LinearLayout layInfoMore;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * radio0 to radio4 are bound one by one as well as through radioGroup1, so each button can be
   * changed directly while the group still reports which one is checked.
   */
  @NonNull
  public final RadioButton radio0;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioButton radio4;

  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final RecyclerView recyPhotos;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvCustomerLable;

  private ActivityHighVoltagePoleAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDelete, @NonNull Button btnSave, @NonNull EditText editAccuracy,
      @NonNull EditText editDesc, @NonNull EditText editDesc2, @NonNull EditText editDesc3,
      @NonNull EditText editLocation, @NonNull EditText editSatelliteCount,
      @NonNull EditText edtNumber, @NonNull LayoutStatusBarPowerBinding includeStatusBar,
      @NonNull ImageView ivFreshLocation, @NonNull ImageView ivScanCustomer,
      @NonNull LinearLayout layInfoMore, @NonNull LinearLayout llBottom,
      @NonNull RadioButton radio0, @NonNull RadioButton radio1, @NonNull RadioButton radio2,
      @NonNull RadioButton radio3, @NonNull RadioButton radio4, @NonNull RadioGroup radioGroup1,
      @NonNull RecyclerView recyPhotos, @NonNull TextView tvCopyright,
      @NonNull TextView tvCustomer, @NonNull TextView tvCustomerLable) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.editAccuracy = editAccuracy;
    this.editDesc = editDesc;
    this.editDesc2 = editDesc2;
    this.editDesc3 = editDesc3;
    this.editLocation = editLocation;
    this.editSatelliteCount = editSatelliteCount;
    this.edtNumber = edtNumber;
    this.includeStatusBar = includeStatusBar;
    this.ivFreshLocation = ivFreshLocation;
    this.ivScanCustomer = ivScanCustomer;
    this.layInfoMore = layInfoMore;
    this.llBottom = llBottom;
    this.radio0 = radio0;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.radioGroup1 = radioGroup1;
    this.recyPhotos = recyPhotos;
    this.tvCopyright = tvCopyright;
    this.tvCustomer = tvCustomer;
    this.tvCustomerLable = tvCustomerLable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHighVoltagePoleAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent: the root's XML layout params are dropped and the view is
    // returned unattached, for a caller to place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHighVoltagePoleAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here because LayoutInflater with attach true returns the parent, not
    // the inflated root. bind must receive the layout's own root, so attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_high_voltage_pole_add, parent, false);
    // When attachToParent is true the parent must not be null, otherwise this call throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHighVoltagePoleAddBinding bind(@NonNull View rootView) {
    // Records the id being looked up at each step; after an early exit from the block it
    // identifies exactly which view was absent.
    int id;
    // A null result at any step breaks out of this block, skips the return, and reaches the throw
    // at the end. The lookups run top to bottom, so only the first missing id is reported even if
    // several are missing.
    missingId: {
      id = R.id.btnDelete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.editAccuracy;
      EditText editAccuracy = rootView.findViewById(id);
      if (editAccuracy == null) {
        break missingId;
      }

      id = R.id.editDesc;
      EditText editDesc = rootView.findViewById(id);
      if (editDesc == null) {
        break missingId;
      }

      id = R.id.editDesc2;
      EditText editDesc2 = rootView.findViewById(id);
      if (editDesc2 == null) {
        break missingId;
      }

      id = R.id.editDesc3;
      EditText editDesc3 = rootView.findViewById(id);
      if (editDesc3 == null) {
        break missingId;
      }

      id = R.id.editLocation;
      EditText editLocation = rootView.findViewById(id);
      if (editLocation == null) {
        break missingId;
      }

      id = R.id.editSatelliteCount;
      EditText editSatelliteCount = rootView.findViewById(id);
      if (editSatelliteCount == null) {
        break missingId;
      }

      id = R.id.edt_number;
      EditText edtNumber = rootView.findViewById(id);
      if (edtNumber == null) {
        break missingId;
      }

      id = R.id.include_status_bar;
      View includeStatusBar = rootView.findViewById(id);
      if (includeStatusBar == null) {
        break missingId;
      }
      // Wrapped only after the null check above, so the nested bind always receives a real view
      // and performs its own checks on the included children.
      LayoutStatusBarPowerBinding binding_includeStatusBar = LayoutStatusBarPowerBinding.bind(includeStatusBar);

      id = R.id.iv_fresh_location;
      ImageView ivFreshLocation = rootView.findViewById(id);
      if (ivFreshLocation == null) {
        break missingId;
      }

      id = R.id.iv_scan_customer;
      ImageView ivScanCustomer = rootView.findViewById(id);
      if (ivScanCustomer == null) {
        break missingId;
      }

      id = R.id.layInfoMore;
      LinearLayout layInfoMore = rootView.findViewById(id);
      if (layInfoMore == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.radio0;
      RadioButton radio0 = rootView.findViewById(id);
      if (radio0 == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioButton radio1 = rootView.findViewById(id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioButton radio2 = rootView.findViewById(id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio3;
      RadioButton radio3 = rootView.findViewById(id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.radio4;
      RadioButton radio4 = rootView.findViewById(id);
      if (radio4 == null) {
        break missingId;
      }

      id = R.id.radioGroup1;
      RadioGroup radioGroup1 = rootView.findViewById(id);
      if (radioGroup1 == null) {
        break missingId;
      }

      id = R.id.recy_photos;
      RecyclerView recyPhotos = rootView.findViewById(id);
      if (recyPhotos == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      TextView tvCopyright = rootView.findViewById(id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = rootView.findViewById(id);
      if (tvCustomer == null) {
        break missingId;
      }

      // Last required lookup; once it succeeds, all 24 views are known to be present and the
      // object can be built.
      id = R.id.tv_customer_lable;
      TextView tvCustomerLable = rootView.findViewById(id);
      if (tvCustomerLable == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with a different root type throws
      // ClassCastException here, not the missing-id error.
      return new ActivityHighVoltagePoleAddBinding((ConstraintLayout) rootView, btnDelete, btnSave,
          editAccuracy, editDesc, editDesc2, editDesc3, editLocation, editSatelliteCount, edtNumber,
          binding_includeStatusBar, ivFreshLocation, ivScanCustomer, layInfoMore, llBottom, radio0,
          radio1, radio2, radio3, radio4, radioGroup1, recyPhotos, tvCopyright, tvCustomer,
          tvCustomerLable);
    }
    // Runs only after a break, with id still set to the view that was not found; getResourceName
    // gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
