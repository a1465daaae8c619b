/*
 * Binds the controls of the activity_power_add_high_customer_station layout, which has the same
 * set of ids as the point layout: buttons, edit fields, a belong-bar group with labels and title,
 * a photo list and the included status bar. Either inflate overload inflates that layout and
 * delegates to bind. bind looks up each of the sixteen children in a fixed sequence, converts the
 * include into its own binding, and throws on the first view it cannot find. A binding is only
 * constructed once every view is present, so all of its public fields are non-null.
 */
package com.lib.highvoltage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lib.highvoltage.R;
import com.lib.highvoltage.view.ExpandRecyclerView;

public final class ActivityPowerAddHighCustomerStationBinding implements ViewBinding {
  /**
   * Top ConstraintLayout of the layout, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final EditText edtBelongName;

  @NonNull
  public final EditText edtBelongNumber;

  @NonNull
  public final EditText edtDesc;

  @NonNull
  public final EditText edtLocation;

  @NonNull
  public final EditText edtNumber;

  /**
   * Binding for the included status bar, created from the include's root view inside bind.
   */
  @NonNull
  public final LayoutStatusBarPowerBinding includeStatusBar;

  @NonNull
  public final LinearLayout llBelongBar;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ExpandRecyclerView rcylPhotos;

  @NonNull
  public final TextView tvBelongNameLabel;

  @NonNull
  public final TextView tvBelongNumberLabel;

  @NonNull
  public final TextView tvBelongTitle;

  @NonNull
  public final TextView tvCopyright;

  /**
   * Private; instances are made only by bind, once every lookup has succeeded.
   */
  private ActivityPowerAddHighCustomerStationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDelete, @NonNull Button btnSave, @NonNull Button btnUpload,
      @NonNull EditText edtBelongName, @NonNull EditText edtBelongNumber, @NonNull EditText edtDesc,
      @NonNull EditText edtLocation, @NonNull EditText edtNumber,
      @NonNull LayoutStatusBarPowerBinding includeStatusBar, @NonNull LinearLayout llBelongBar,
      @NonNull LinearLayout llBottom, @NonNull ExpandRecyclerView rcylPhotos,
      @NonNull TextView tvBelongNameLabel, @NonNull TextView tvBelongNumberLabel,
      @NonNull TextView tvBelongTitle, @NonNull TextView tvCopyright) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.btnUpload = btnUpload;
    this.edtBelongName = edtBelongName;
    this.edtBelongNumber = edtBelongNumber;
    this.edtDesc = edtDesc;
    this.edtLocation = edtLocation;
    this.edtNumber = edtNumber;
    this.includeStatusBar = includeStatusBar;
    this.llBelongBar = llBelongBar;
    this.llBottom = llBottom;
    this.rcylPhotos = rcylPhotos;
    this.tvBelongNameLabel = tvBelongNameLabel;
    this.tvBelongNumberLabel = tvBelongNumberLabel;
    this.tvBelongTitle = tvBelongTitle;
    this.tvCopyright = tvCopyright;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPowerAddHighCustomerStationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPowerAddHighCustomerStationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout's root, which bind searches;
    // passing true would return parent instead.
    View root = inflater.inflate(R.layout.activity_power_add_high_customer_station, parent, false);
    // A non-null parent is required whenever attachToParent is true, since addView is called on it
    // directly; the view is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPowerAddHighCustomerStationBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that could not be found.
    int id;
    missingId: {
      id = R.id.btnDelete;
      // findViewById checks the root and its whole subtree. A view found with the wrong type
      // throws ClassCastException here instead of reaching the missing-view message.
      Button btnDelete = (Button) rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnUpload;
      Button btnUpload = (Button) rootView.findViewById(id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.edt_belong_name;
      EditText edtBelongName = (EditText) rootView.findViewById(id);
      if (edtBelongName == null) {
        break missingId;
      }

      id = R.id.edt_belong_number;
      EditText edtBelongNumber = (EditText) rootView.findViewById(id);
      if (edtBelongNumber == null) {
        break missingId;
      }

      id = R.id.edt_desc;
      EditText edtDesc = (EditText) rootView.findViewById(id);
      if (edtDesc == null) {
        break missingId;
      }

      id = R.id.edt_location;
      EditText edtLocation = (EditText) rootView.findViewById(id);
      if (edtLocation == null) {
        break missingId;
      }

      id = R.id.edt_number;
      EditText edtNumber = (EditText) rootView.findViewById(id);
      if (edtNumber == null) {
        break missingId;
      }

      id = R.id.include_status_bar;
      // Kept as a plain View, because the include is only used to build the nested binding on the
      // next step.
      View includeStatusBar = rootView.findViewById(id);
      if (includeStatusBar == null) {
        break missingId;
      }
      // The nested binding replaces the raw include view in the includeStatusBar field.
      LayoutStatusBarPowerBinding binding_includeStatusBar = LayoutStatusBarPowerBinding.bind(includeStatusBar);

      id = R.id.ll_belong_bar;
      LinearLayout llBelongBar = (LinearLayout) rootView.findViewById(id);
      if (llBelongBar == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rcyl_photos;
      ExpandRecyclerView rcylPhotos = (ExpandRecyclerView) rootView.findViewById(id);
      if (rcylPhotos == null) {
        break missingId;
      }

      id = R.id.tv_belong_name_label;
      TextView tvBelongNameLabel = (TextView) rootView.findViewById(id);
      if (tvBelongNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_belong_number_label;
      TextView tvBelongNumberLabel = (TextView) rootView.findViewById(id);
      if (tvBelongNumberLabel == null) {
        break missingId;
      }

      id = R.id.tv_belong_title;
      TextView tvBelongTitle = (TextView) rootView.findViewById(id);
      if (tvBelongTitle == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      TextView tvCopyright = (TextView) rootView.findViewById(id);
      if (tvCopyright == null) {
        break missingId;
      }

      // Casting the root happens only here, after all sixteen lookups. A root of another type
      // therefore throws ClassCastException, and only when no child is missing.
      return new ActivityPowerAddHighCustomerStationBinding((ConstraintLayout) rootView, btnDelete,
          btnSave, btnUpload, edtBelongName, edtBelongNumber, edtDesc, edtLocation, edtNumber,
          binding_includeStatusBar, llBelongBar, llBottom, rcylPhotos, tvBelongNameLabel,
          tvBelongNumberLabel, tvBelongTitle, tvCopyright);
    }
    // Only a break reaches this point. For example, if every view up to rcyl_photos exists but
    // tv_belong_name_label does not, id is R.id.tv_belong_name_label and getResourceName yields a
    // name such as package:id/tv_belong_name_label.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind without creating an object, so callers either get a complete
    // binding or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
