/*
 * Finds the controls of the activity_power_add_high_customer layout once and keeps them as final
 * fields, so callers reach each widget without searching the view tree again. Either inflate
 * overload builds the view tree and hands its root to bind. bind finds each required child by id,
 * wraps the included status bar in its own binding, and throws on the first child it cannot find.
 * Once built, the object never changes, and getRoot returns the layout's top ConstraintLayout.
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

public final class ActivityPowerAddHighCustomerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText edtDesc;

  @NonNull
  public final EditText edtLocation;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtNumber;

  /**
   * Nested binding built from the included status bar view, so that view's own children are
   * reached through it rather than through this class.
   */
  @NonNull
  public final LayoutStatusBarPowerBinding includeStatusBar;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ExpandRecyclerView rcylPhotos;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it is the same
   * ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCopyright;

  private ActivityPowerAddHighCustomerBinding(@NonNull ConstraintLayout rootView_,
      @NonNull Button btnDelete, @NonNull Button btnSave, @NonNull EditText edtDesc,
      @NonNull EditText edtLocation, @NonNull EditText edtName, @NonNull EditText edtNumber,
      @NonNull LayoutStatusBarPowerBinding includeStatusBar, @NonNull LinearLayout llBottom,
      @NonNull ExpandRecyclerView rcylPhotos, @NonNull ConstraintLayout rootView,
      @NonNull TextView tvCopyright) {
    this.rootView_ = rootView_;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.edtDesc = edtDesc;
    this.edtLocation = edtLocation;
    this.edtName = edtName;
    this.edtNumber = edtNumber;
    this.includeStatusBar = includeStatusBar;
    this.llBottom = llBottom;
    this.rcylPhotos = rcylPhotos;
    this.rootView = rootView;
    this.tvCopyright = tvCopyright;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityPowerAddHighCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the new root gets no layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPowerAddHighCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout's own root; with
    // true it would return parent, and bind would then search the wrong view. When attachToParent
    // is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_power_add_high_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPowerAddHighCustomerBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that could not be found.
    int id;
    missingId: {
      id = R.id.btnDelete;
      // findViewById searches the root and all of its descendants; the cast throws
      // ClassCastException if the view with this id is of another type.
      Button btnDelete = (Button) rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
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

      id = R.id.edt_name;
      EditText edtName = (EditText) rootView.findViewById(id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_number;
      EditText edtNumber = (EditText) rootView.findViewById(id);
      if (edtNumber == null) {
        break missingId;
      }

      id = R.id.include_status_bar;
      View includeStatusBar = rootView.findViewById(id);
      if (includeStatusBar == null) {
        break missingId;
      }
      // The included layout's root is bound as a LayoutStatusBarPowerBinding, and the result is
      // stored in place of the raw view.
      LayoutStatusBarPowerBinding binding_includeStatusBar = LayoutStatusBarPowerBinding.bind(includeStatusBar);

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

      // This cast runs before tv_copyright is checked, so a root that is not a ConstraintLayout
      // throws ClassCastException even when tv_copyright is also missing.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.tv_copyright;
      TextView tvCopyright = (TextView) rootView.findViewById(id);
      if (tvCopyright == null) {
        break missingId;
      }

      return new ActivityPowerAddHighCustomerBinding((ConstraintLayout) rootView, btnDelete, btnSave,
          edtDesc, edtLocation, edtName, edtNumber, binding_includeStatusBar, llBottom, rcylPhotos,
          rootView1, tvCopyright);
    }
    // Reached only through a break. For example, if btnDelete is found but btnSave is not, id
    // holds R.id.btnSave and the message ends with a name such as package:id/btnSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
