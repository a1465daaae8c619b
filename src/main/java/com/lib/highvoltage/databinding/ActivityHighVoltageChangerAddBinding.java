/*
 * Binds the add screen layout R.layout.activity_high_voltage_changer_add to typed fields: text
 * inputs, two radio groups and their buttons, a RecyclerView, an included status bar and action
 * buttons. inflate builds the tree and defers to bind, which looks up 28 required views in a fixed
 * order and either passes all of them to the private constructor or throws NullPointerException
 * naming the first one missing. The included status bar is wrapped in its own
 * LayoutStatusBarPowerBinding, so its inner views are reached through that nested object.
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

/**
 * Fields are public final view references fixed at bind time; replacing views in the tree later
 * does not update them.
 */
public final class ActivityHighVoltageChangerAddBinding implements ViewBinding {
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
  public final EditText editName;

  @NonNull
  public final EditText editSatelliteCount;

  @NonNull
  public final EditText edtTransLine;

  /**
   * Wraps the view found under include_status_bar rather than storing it directly; views inside
   * the included layout are reached through this nested binding.
   */
  @NonNull
  public final LayoutStatusBarPowerBinding includeStatusBar;

  @NonNull
  public final ImageView ivFreshLocation;

  @NonNull
  public final ImageView ivScanCustomer;

  @NonNull
  public final LinearLayout layInfoMore;

  @NonNull
  public final LinearLayout llBottom;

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

  /**
   * Radio buttons and their groups are kept as separate fields and are not linked here; which
   * button sits in which group comes from the layout tree.
   */
  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final RadioGroup radioGroupType;

  @NonNull
  public final RadioButton radioType0;

  @NonNull
  public final RadioButton radioType1;

  /**
   * Only the RecyclerView reference is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyPhotos;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvCustomerLable;

  /**
   * Private so that every instance comes from bind after all 28 lookups succeeded; parameters
   * follow the same order as the fields.
   */
  private ActivityHighVoltageChangerAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDelete, @NonNull Button btnSave, @NonNull EditText editAccuracy,
      @NonNull EditText editDesc, @NonNull EditText editDesc2, @NonNull EditText editDesc3,
      @NonNull EditText editLocation, @NonNull EditText editName,
      @NonNull EditText editSatelliteCount, @NonNull EditText edtTransLine,
      @NonNull LayoutStatusBarPowerBinding includeStatusBar, @NonNull ImageView ivFreshLocation,
      @NonNull ImageView ivScanCustomer, @NonNull LinearLayout layInfoMore,
      @NonNull LinearLayout llBottom, @NonNull RadioButton radio0, @NonNull RadioButton radio1,
      @NonNull RadioButton radio2, @NonNull RadioButton radio3, @NonNull RadioButton radio4,
      @NonNull RadioGroup radioGroup1, @NonNull RadioGroup radioGroupType,
      @NonNull RadioButton radioType0, @NonNull RadioButton radioType1,
      @NonNull RecyclerView recyPhotos, @NonNull TextView tvCopyright, @NonNull TextView tvCustomer,
      @NonNull TextView tvCustomerLable) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.editAccuracy = editAccuracy;
    this.editDesc = editDesc;
    this.editDesc2 = editDesc2;
    this.editDesc3 = editDesc3;
    this.editLocation = editLocation;
    this.editName = editName;
    this.editSatelliteCount = editSatelliteCount;
    this.edtTransLine = edtTransLine;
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
    this.radioGroupType = radioGroupType;
    this.radioType0 = radioType0;
    this.radioType1 = radioType1;
    this.recyPhotos = recyPhotos;
    this.tvCopyright = tvCopyright;
    this.tvCustomer = tvCustomer;
    this.tvCustomerLable = tvCustomerLable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root that bind received, the view to hand to setContentView or
    // to add to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityHighVoltageChangerAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root, for callers that attach getRoot() themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHighVoltageChangerAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps root as the layout's top view rather than the
    // parent, which bind needs for its lookups and cast; the manual addView then attaches it when
    // requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_high_voltage_changer_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHighVoltageChangerAddBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it identifies the first missing
    // view.
    int id;
    missingId: {
      // Checks go in field order; for example, if both btnDelete and btnSave were absent, the
      // exception would name btnDelete.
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

      id = R.id.editName;
      EditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.editSatelliteCount;
      EditText editSatelliteCount = rootView.findViewById(id);
      if (editSatelliteCount == null) {
        break missingId;
      }

      // Layout IDs mix naming styles and field names are derived from them in camel case, so
      // edt_trans_line becomes edtTransLine while btnDelete stays as it is.
      id = R.id.edt_trans_line;
      EditText edtTransLine = rootView.findViewById(id);
      if (edtTransLine == null) {
        break missingId;
      }

      // The include is found as a plain View by its include ID, then wrapped by
      // LayoutStatusBarPowerBinding.bind before the remaining lookups continue.
      id = R.id.include_status_bar;
      View includeStatusBar = rootView.findViewById(id);
      if (includeStatusBar == null) {
        break missingId;
      }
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

      // Each of the five numbered radio buttons is required; a layout without radio4, for example,
      // makes bind throw naming radio4.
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

      id = R.id.radio_group_type;
      RadioGroup radioGroupType = rootView.findViewById(id);
      if (radioGroupType == null) {
        break missingId;
      }

      id = R.id.radio_type_0;
      RadioButton radioType0 = rootView.findViewById(id);
      if (radioType0 == null) {
        break missingId;
      }

      id = R.id.radio_type_1;
      RadioButton radioType1 = rootView.findViewById(id);
      if (radioType1 == null) {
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

      id = R.id.tv_customer_lable;
      TextView tvCustomerLable = rootView.findViewById(id);
      if (tvCustomerLable == null) {
        break missingId;
      }

      // Reached only when all 28 lookups found a view; the cast requires the layout root to be a
      // ConstraintLayout, otherwise ClassCastException is thrown.
      return new ActivityHighVoltageChangerAddBinding((ConstraintLayout) rootView, btnDelete,
          btnSave, editAccuracy, editDesc, editDesc2, editDesc3, editLocation, editName,
          editSatelliteCount, edtTransLine, binding_includeStatusBar, ivFreshLocation,
          ivScanCustomer, layInfoMore, llBottom, radio0, radio1, radio2, radio3, radio4,
          radioGroup1, radioGroupType, radioType0, radioType1, recyPhotos, tvCopyright, tvCustomer,
          tvCustomerLable);
    }
    // The stored integer becomes a readable resource name, such as package:id/tv_customer_lable,
    // so the NullPointerException message points at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
