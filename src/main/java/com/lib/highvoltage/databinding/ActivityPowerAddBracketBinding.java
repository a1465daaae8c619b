/*
 * Holds the views of the activity_power_add_bracket layout as final fields. Either inflate
 * overload inflates the layout and hands the root to bind, or bind is called directly on an
 * inflated root. bind looks up each required id in order, throws with the first missing id's
 * resource name, and otherwise builds the object through the private constructor. The status bar
 * include becomes a nested binding, and the root must be a ConstraintLayout.
 */
package com.lib.highvoltage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lib.highvoltage.R;
import com.lib.highvoltage.view.ExpandRecyclerView;

public final class ActivityPowerAddBracketBinding implements ViewBinding {
  /**
   * Root returned by getRoot, stored by bind from a cast of the view it was given, not from a
   * lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddFlaw;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final EditText edtDesc;

  @NonNull
  public final EditText edtLocation;

  @NonNull
  public final EditText edtNumber;

  /**
   * Nested binding over the view with id include_status_bar; the include's children are reached
   * through this object.
   */
  @NonNull
  public final LayoutStatusBarPowerBinding includeStatusBar;

  @NonNull
  public final ImageView ivChooseSuperHook;

  @NonNull
  public final ImageView ivChooseTansline;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llLineInfo;

  @NonNull
  public final ExpandRecyclerView rcylLines;

  @NonNull
  public final ExpandRecyclerView rcylPhotos;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvSuperHook;

  @NonNull
  public final TextView tvTansline;

  /**
   * Private so that objects come only from bind after all lookups succeed; the parameter order
   * must match the argument list in bind's return statement.
   */
  private ActivityPowerAddBracketBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddFlaw, @NonNull Button btnDelete, @NonNull Button btnSave,
      @NonNull Button btnUpload, @NonNull EditText edtDesc, @NonNull EditText edtLocation,
      @NonNull EditText edtNumber, @NonNull LayoutStatusBarPowerBinding includeStatusBar,
      @NonNull ImageView ivChooseSuperHook, @NonNull ImageView ivChooseTansline,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llLineInfo,
      @NonNull ExpandRecyclerView rcylLines, @NonNull ExpandRecyclerView rcylPhotos,
      @NonNull TextView tvCopyright, @NonNull TextView tvSuperHook, @NonNull TextView tvTansline) {
    this.rootView = rootView;
    this.btnAddFlaw = btnAddFlaw;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.btnUpload = btnUpload;
    this.edtDesc = edtDesc;
    this.edtLocation = edtLocation;
    this.edtNumber = edtNumber;
    this.includeStatusBar = includeStatusBar;
    this.ivChooseSuperHook = ivChooseSuperHook;
    this.ivChooseTansline = ivChooseTansline;
    this.llBottom = llBottom;
    this.llLineInfo = llLineInfo;
    this.rcylLines = rcylLines;
    this.rcylPhotos = rcylPhotos;
    this.tvCopyright = tvCopyright;
    this.tvSuperHook = tvSuperHook;
    this.tvTansline = tvTansline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Satisfies ViewBinding by returning the ConstraintLayout root, a covariant narrowing of the
    // interface's View return type.
    return rootView;
  }

  @NonNull
  public static ActivityPowerAddBracketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPowerAddBracketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // adding it, so root stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_power_add_bracket, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException; if
    // bind then throws, the view has already been added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order, and only the first missing id is reported; for example, if
   * btnSave and edt_number are both absent, btnSave is named.
   */
  @NonNull
  public static ActivityPowerAddBracketBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which goes into the error message.
    int id;
    missingId: {
      id = R.id.btnAddFlaw;
      Button btnAddFlaw = rootView.findViewById(id);
      if (btnAddFlaw == null) {
        break missingId;
      }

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

      id = R.id.edt_desc;
      EditText edtDesc = rootView.findViewById(id);
      if (edtDesc == null) {
        break missingId;
      }

      id = R.id.edt_location;
      EditText edtLocation = rootView.findViewById(id);
      if (edtLocation == null) {
        break missingId;
      }

      id = R.id.edt_number;
      EditText edtNumber = rootView.findViewById(id);
      if (edtNumber == null) {
        break missingId;
      }

      id = R.id.include_status_bar;
      // Looked up as a plain View because the next line wraps it in its own binding; this check
      // covers only the include's own view.
      View includeStatusBar = rootView.findViewById(id);
      if (includeStatusBar == null) {
        break missingId;
      }
      // The include's children are resolved by LayoutStatusBarPowerBinding.bind, not by this
      // block's lookups.
      LayoutStatusBarPowerBinding binding_includeStatusBar = LayoutStatusBarPowerBinding.bind(includeStatusBar);

      id = R.id.iv_choose_super_hook;
      ImageView ivChooseSuperHook = rootView.findViewById(id);
      if (ivChooseSuperHook == null) {
        break missingId;
      }

      id = R.id.iv_choose_tansline;
      ImageView ivChooseTansline = rootView.findViewById(id);
      if (ivChooseTansline == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_line_info;
      LinearLayout llLineInfo = rootView.findViewById(id);
      if (llLineInfo == null) {
        break missingId;
      }

      id = R.id.rcyl_lines;
      ExpandRecyclerView rcylLines = rootView.findViewById(id);
      if (rcylLines == null) {
        break missingId;
      }

      id = R.id.rcyl_photos;
      ExpandRecyclerView rcylPhotos = rootView.findViewById(id);
      if (rcylPhotos == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      TextView tvCopyright = rootView.findViewById(id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tv_super_hook;
      TextView tvSuperHook = rootView.findViewById(id);
      if (tvSuperHook == null) {
        break missingId;
      }

      id = R.id.tv_tansline;
      TextView tvTansline = rootView.findViewById(id);
      if (tvTansline == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityPowerAddBracketBinding((ConstraintLayout) rootView, btnAddFlaw, btnDelete,
          btnSave, btnUpload, edtDesc, edtLocation, edtNumber, binding_includeStatusBar,
          ivChooseSuperHook, ivChooseTansline, llBottom, llLineInfo, rcylLines, rcylPhotos,
          tvCopyright, tvSuperHook, tvTansline);
    }
    // Converts the failed int id into its package:type/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported when bind runs, rather than as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
