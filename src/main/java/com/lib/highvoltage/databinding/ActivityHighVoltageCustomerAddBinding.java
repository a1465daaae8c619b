/*
 * Holds typed references to every required view of the activity_high_voltage_customer_add layout,
 * so callers use fields instead of repeated lookups. Both inflate overloads build the view tree
 * and pass its root to bind. bind finds each required id under that root, wraps the included
 * status bar in its own binding and hands everything to the private constructor. An instance is
 * only built when every view was found; otherwise bind throws, so callers never get a partly
 * filled object. All fields are final and fixed at construction.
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

public final class ActivityHighVoltageCustomerAddBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; every other view field was found by
   * searching from this view.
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
  public final EditText editName;

  @NonNull
  public final EditText editSatelliteCount;

  @NonNull
  public final EditText edtNumber;

  /**
   * Not a plain view: the included status bar is wrapped in its own LayoutStatusBarPowerBinding,
   * so its child views are reached through that object's fields.
   */
  @NonNull
  public final LayoutStatusBarPowerBinding includeStatusBar;

  @NonNull
  public final ImageView ivFreshLocation;

  @NonNull
  public final LinearLayout layInfoMore;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * The five radio buttons are kept alongside radioGroup1, so a caller can check a single button
   * directly or ask the group for its checked id.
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

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null; the body just stores references.
   */
  private ActivityHighVoltageCustomerAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDelete, @NonNull Button btnSave, @NonNull EditText editAccuracy,
      @NonNull EditText editDesc, @NonNull EditText editDesc2, @NonNull EditText editDesc3,
      @NonNull EditText editLocation, @NonNull EditText editName,
      @NonNull EditText editSatelliteCount, @NonNull EditText edtNumber,
      @NonNull LayoutStatusBarPowerBinding includeStatusBar, @NonNull ImageView ivFreshLocation,
      @NonNull LinearLayout layInfoMore, @NonNull LinearLayout llBottom,
      @NonNull RadioButton radio0, @NonNull RadioButton radio1, @NonNull RadioButton radio2,
      @NonNull RadioButton radio3, @NonNull RadioButton radio4, @NonNull RadioGroup radioGroup1,
      @NonNull RecyclerView recyPhotos, @NonNull TextView tvCopyright) {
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
    this.edtNumber = edtNumber;
    this.includeStatusBar = includeStatusBar;
    this.ivFreshLocation = ivFreshLocation;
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHighVoltageCustomerAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout params declared on the layout's root are not resolved, and
    // the view stays detached until the caller places it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHighVoltageCustomerAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false. With true, LayoutInflater returns
    // the parent, not the new root, and bind would then search the wrong view. The parent still
    // supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_high_voltage_customer_add, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, otherwise addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHighVoltageCustomerAddBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when the block is left early it still holds the id of the
    // view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the throw. Checks run in field order, so if both btnSave and editName are absent,
    // the error names btnSave, the first one reached.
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
      // Runs only once the include's view is known to exist; the nested bind then applies its own
      // required-view checks to the included children.
      LayoutStatusBarPowerBinding binding_includeStatusBar = LayoutStatusBarPowerBinding.bind(includeStatusBar);

      id = R.id.iv_fresh_location;
      ImageView ivFreshLocation = rootView.findViewById(id);
      if (ivFreshLocation == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException instead of the missing-id message.
      return new ActivityHighVoltageCustomerAddBinding((ConstraintLayout) rootView, btnDelete,
          btnSave, editAccuracy, editDesc, editDesc2, editDesc3, editLocation, editName,
          editSatelliteCount, edtNumber, binding_includeStatusBar, ivFreshLocation, layInfoMore,
          llBottom, radio0, radio1, radio2, radio3, radio4, radioGroup1, recyPhotos, tvCopyright);
    }
    // Reached only through a break, so id names the one missing view; getResourceName turns the
    // number into a readable package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
