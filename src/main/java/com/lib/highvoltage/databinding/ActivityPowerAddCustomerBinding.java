/*
 * Wraps the add-customer layout so its buttons, text fields, status-bar include and bottom bar can
 * be used as typed fields. Either inflate method builds the view tree from the layout resource and
 * passes it to bind. bind finds every required view by id and fails with a NullPointerException
 * that names the first one it cannot find. Instances are made only through bind, so each field of
 * a binding refers to a view that was found in the tree.
 */
package com.lib.highvoltage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lib.highvoltage.R;

public final class ActivityPowerAddCustomerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the ConstraintLayout that bind casts
   * the root to.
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
  public final EditText editAddress;

  @NonNull
  public final EditText editMeterNumber;

  @NonNull
  public final EditText editTel;

  @NonNull
  public final EditText edtDesc;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtNumber;

  /**
   * Holds the binding of the included status-bar layout rather than a raw View, so the views
   * inside the include are reached through this field.
   */
  @NonNull
  public final LayoutStatusBarPowerBinding includeStatusBar;

  @NonNull
  public final LinearLayout llBottom;

  private ActivityPowerAddCustomerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDelete, @NonNull Button btnSave, @NonNull Button btnUpload,
      @NonNull EditText editAddress, @NonNull EditText editMeterNumber, @NonNull EditText editTel,
      @NonNull EditText edtDesc, @NonNull EditText edtName, @NonNull EditText edtNumber,
      @NonNull LayoutStatusBarPowerBinding includeStatusBar, @NonNull LinearLayout llBottom) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.btnUpload = btnUpload;
    this.editAddress = editAddress;
    this.editMeterNumber = editMeterNumber;
    this.editTel = editTel;
    this.edtDesc = edtDesc;
    this.edtName = edtName;
    this.edtNumber = edtNumber;
    this.includeStatusBar = includeStatusBar;
    this.llBottom = llBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPowerAddCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, so the parent only supplies layout
   * parameters. Attaching is done afterwards with addView, which needs a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static ActivityPowerAddCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_power_add_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches rootView and its descendants. A view found under an id must be assignable
   * to the declared type, or the assignment throws ClassCastException.
   */
  @NonNull
  public static ActivityPowerAddCustomerBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    // Every lookup breaks out of this labeled block on its first null, so only a full set of views
    // reaches the constructor call at the end.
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

      id = R.id.btnUpload;
      Button btnUpload = rootView.findViewById(id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.editAddress;
      EditText editAddress = rootView.findViewById(id);
      if (editAddress == null) {
        break missingId;
      }

      id = R.id.editMeterNumber;
      EditText editMeterNumber = rootView.findViewById(id);
      if (editMeterNumber == null) {
        break missingId;
      }

      id = R.id.editTel;
      EditText editTel = rootView.findViewById(id);
      if (editTel == null) {
        break missingId;
      }

      id = R.id.edt_desc;
      EditText edtDesc = rootView.findViewById(id);
      if (edtDesc == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = rootView.findViewById(id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_number;
      EditText edtNumber = rootView.findViewById(id);
      if (edtNumber == null) {
        break missingId;
      }

      id = R.id.include_status_bar;
      // Looked up as a plain View and then wrapped, because the include is represented by its own
      // binding class.
      View includeStatusBar = rootView.findViewById(id);
      if (includeStatusBar == null) {
        break missingId;
      }
      LayoutStatusBarPowerBinding binding_includeStatusBar = LayoutStatusBarPowerBinding.bind(includeStatusBar);

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a ConstraintLayout. It is reached only
      // after all eleven lookups have succeeded.
      return new ActivityPowerAddCustomerBinding((ConstraintLayout) rootView, btnDelete, btnSave,
          btnUpload, editAddress, editMeterNumber, editTel, edtDesc, edtName, edtNumber,
          binding_includeStatusBar, llBottom);
    }
    // For example, if btnSave is missing, id still equals R.id.btnSave here, and the message ends
    // with its full resource name, of the form package:id/btnSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
