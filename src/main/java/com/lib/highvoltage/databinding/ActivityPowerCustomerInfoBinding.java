/*
 * Binds the views of the activity_power_customer_info layout to typed final fields. inflate
 * inflates the layout without attaching, optionally adds it to a parent, and hands the root to
 * bind. bind checks each required id in turn and builds a nested binding for the included status
 * bar. It creates the instance only when nothing is missing, and otherwise throws with the name of
 * the first absent view.
 */
package com.lib.highvoltage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lib.highvoltage.R;
import com.lib.highvoltage.view.ExpandRecyclerView;

/**
 * Instances exist only through bind, so every field is non-null once an object is constructed.
 */
public final class ActivityPowerCustomerInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEditBox;

  @NonNull
  public final Button btnNav;

  @NonNull
  public final Button btnViewInMap;

  /**
   * Nested binding for the included status bar layout, built in bind from the included view.
   */
  @NonNull
  public final LayoutStatusBarPowerBinding includeStatusBar;

  @NonNull
  public final LinearLayout listFooter;

  @NonNull
  public final ExpandRecyclerView rcylBoxItemPhotos;

  @NonNull
  public final ExpandRecyclerView rcylBoxPhotos;

  @NonNull
  public final TextView tvBoxName;

  @NonNull
  public final TextView tvBoxNumber;

  @NonNull
  public final TextView tvCustomerNumber;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMeterNumber;

  @NonNull
  public final TextView tvMeterQrcode;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRowIndex;

  @NonNull
  public final TextView tvRows;

  @NonNull
  public final TextView tvTel;

  /**
   * Private: only bind calls it, after its checks, so no null is ever stored.
   */
  private ActivityPowerCustomerInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEditBox, @NonNull Button btnNav, @NonNull Button btnViewInMap,
      @NonNull LayoutStatusBarPowerBinding includeStatusBar, @NonNull LinearLayout listFooter,
      @NonNull ExpandRecyclerView rcylBoxItemPhotos, @NonNull ExpandRecyclerView rcylBoxPhotos,
      @NonNull TextView tvBoxName, @NonNull TextView tvBoxNumber, @NonNull TextView tvCustomerNumber,
      @NonNull TextView tvLocation, @NonNull TextView tvMeterNumber,
      @NonNull TextView tvMeterQrcode, @NonNull TextView tvMobile, @NonNull TextView tvName,
      @NonNull TextView tvRowIndex, @NonNull TextView tvRows, @NonNull TextView tvTel) {
    this.rootView = rootView;
    this.btnEditBox = btnEditBox;
    this.btnNav = btnNav;
    this.btnViewInMap = btnViewInMap;
    this.includeStatusBar = includeStatusBar;
    this.listFooter = listFooter;
    this.rcylBoxItemPhotos = rcylBoxItemPhotos;
    this.rcylBoxPhotos = rcylBoxPhotos;
    this.tvBoxName = tvBoxName;
    this.tvBoxNumber = tvBoxNumber;
    this.tvCustomerNumber = tvCustomerNumber;
    this.tvLocation = tvLocation;
    this.tvMeterNumber = tvMeterNumber;
    this.tvMeterQrcode = tvMeterQrcode;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvRowIndex = tvRowIndex;
    this.tvRows = tvRows;
    this.tvTel = tvTel;
  }

  /**
   * Returns the exact view given to bind, the root of the inflated tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPowerCustomerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPowerCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand below, so the parent only provides layout
    // params during inflation; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_power_customer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPowerCustomerInfoBinding bind(@NonNull View rootView) {
    // Set before every lookup so that after a break it still names the view that was not found.
    int id;
    // Breaking out skips the return and leads to the exception below. Example: with btn_edit_box
    // and btn_nav present but btn_view_in_map absent, the third check breaks with id equal to
    // R.id.btn_view_in_map, and no later id is searched.
    missingId: {
      id = R.id.btn_edit_box;
      Button btnEditBox = rootView.findViewById(id);
      if (btnEditBox == null) {
        break missingId;
      }

      id = R.id.btn_nav;
      Button btnNav = rootView.findViewById(id);
      if (btnNav == null) {
        break missingId;
      }

      id = R.id.btn_view_in_map;
      Button btnViewInMap = rootView.findViewById(id);
      if (btnViewInMap == null) {
        break missingId;
      }

      id = R.id.include_status_bar;
      View includeStatusBar = rootView.findViewById(id);
      if (includeStatusBar == null) {
        break missingId;
      }
      // May itself throw if a required view inside the included layout is absent, before any later
      // id here is checked.
      LayoutStatusBarPowerBinding binding_includeStatusBar = LayoutStatusBarPowerBinding.bind(includeStatusBar);

      id = R.id.listFooter;
      LinearLayout listFooter = rootView.findViewById(id);
      if (listFooter == null) {
        break missingId;
      }

      id = R.id.rcyl_box_item_photos;
      ExpandRecyclerView rcylBoxItemPhotos = rootView.findViewById(id);
      if (rcylBoxItemPhotos == null) {
        break missingId;
      }

      id = R.id.rcyl_box_photos;
      ExpandRecyclerView rcylBoxPhotos = rootView.findViewById(id);
      if (rcylBoxPhotos == null) {
        break missingId;
      }

      id = R.id.tv_box_name;
      TextView tvBoxName = rootView.findViewById(id);
      if (tvBoxName == null) {
        break missingId;
      }

      id = R.id.tv_box_number;
      TextView tvBoxNumber = rootView.findViewById(id);
      if (tvBoxNumber == null) {
        break missingId;
      }

      id = R.id.tv_customer_number;
      TextView tvCustomerNumber = rootView.findViewById(id);
      if (tvCustomerNumber == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_meter_number;
      TextView tvMeterNumber = rootView.findViewById(id);
      if (tvMeterNumber == null) {
        break missingId;
      }

      id = R.id.tv_meter_qrcode;
      TextView tvMeterQrcode = rootView.findViewById(id);
      if (tvMeterQrcode == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_row_index;
      TextView tvRowIndex = rootView.findViewById(id);
      if (tvRowIndex == null) {
        break missingId;
      }

      id = R.id.tv_rows;
      TextView tvRows = rootView.findViewById(id);
      if (tvRows == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = rootView.findViewById(id);
      if (tvTel == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups; a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new ActivityPowerCustomerInfoBinding((ConstraintLayout) rootView, btnEditBox, btnNav,
          btnViewInMap, binding_includeStatusBar, listFooter, rcylBoxItemPhotos, rcylBoxPhotos,
          tvBoxName, tvBoxNumber, tvCustomerNumber, tvLocation, tvMeterNumber, tvMeterQrcode,
          tvMobile, tvName, tvRowIndex, tvRows, tvTel);
    }
    // getResourceName yields a name of the form package:id/entry, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
