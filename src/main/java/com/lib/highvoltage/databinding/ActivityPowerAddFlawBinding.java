/*
 * Binds the add-flaw layout to typed fields: a type spinner, three buttons, five text inputs, two
 * radio groups with five radio buttons, two image views, two linear layouts, two
 * ExpandRecyclerView lists, three text views and the status-bar include. Either inflate overload
 * builds the tree from the layout resource and hands it to bind. bind resolves twenty-six lookups
 * from the root in a fixed order and stops at the first missing one with a NullPointerException
 * naming it. The radio buttons are found straight from the root, independent of the groups that
 * hold them.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lib.highvoltage.R;
import com.lib.highvoltage.view.ExpandRecyclerView;

public final class ActivityPowerAddFlawBinding implements ViewBinding {
  /**
   * Private, so the root is read only through getRoot, already typed as the ConstraintLayout that
   * bind casts to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as AppCompatSpinner, so the view under acs_type must be that class or a subclass; a
   * view of another class throws ClassCastException in bind.
   */
  @NonNull
  public final AppCompatSpinner acsType;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final EditText edtDesc;

  @NonNull
  public final EditText edtDescRepair;

  @NonNull
  public final EditText edtDetail;

  @NonNull
  public final EditText edtLocation;

  @NonNull
  public final EditText edtName;

  /**
   * Holds the binding of the included status-bar layout, not a View, so its inner views are
   * reached through this field.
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

  /**
   * The two groups and five buttons are separate fields. Which button belongs to which group is
   * decided by the layout, not by this class.
   */
  @NonNull
  public final RadioGroup radioGroupDegree;

  @NonNull
  public final RadioGroup radioGroupStatus;

  @NonNull
  public final RadioButton radioNo;

  @NonNull
  public final RadioButton radioOne;

  @NonNull
  public final RadioButton radioThree;

  @NonNull
  public final RadioButton radioTwo;

  @NonNull
  public final RadioButton radioYes;

  /**
   * Both lists must be ExpandRecyclerView instances or subclasses for the typed lookups in bind to
   * succeed.
   */
  @NonNull
  public final ExpandRecyclerView rcylLines;

  @NonNull
  public final ExpandRecyclerView rcylPhotos;

  @NonNull
  public final TextView tvSuperHook;

  @NonNull
  public final TextView tvTansline;

  @NonNull
  public final TextView tvTitleRepair;

  /**
   * Called only from bind once every lookup has succeeded, so it stores the references without
   * checking them.
   */
  private ActivityPowerAddFlawBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatSpinner acsType, @NonNull Button btnDelete, @NonNull Button btnSave,
      @NonNull Button btnUpload, @NonNull EditText edtDesc, @NonNull EditText edtDescRepair,
      @NonNull EditText edtDetail, @NonNull EditText edtLocation, @NonNull EditText edtName,
      @NonNull LayoutStatusBarPowerBinding includeStatusBar, @NonNull ImageView ivChooseSuperHook,
      @NonNull ImageView ivChooseTansline, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llLineInfo, @NonNull RadioGroup radioGroupDegree,
      @NonNull RadioGroup radioGroupStatus, @NonNull RadioButton radioNo,
      @NonNull RadioButton radioOne, @NonNull RadioButton radioThree, @NonNull RadioButton radioTwo,
      @NonNull RadioButton radioYes, @NonNull ExpandRecyclerView rcylLines,
      @NonNull ExpandRecyclerView rcylPhotos, @NonNull TextView tvSuperHook,
      @NonNull TextView tvTansline, @NonNull TextView tvTitleRepair) {
    this.rootView = rootView;
    this.acsType = acsType;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.btnUpload = btnUpload;
    this.edtDesc = edtDesc;
    this.edtDescRepair = edtDescRepair;
    this.edtDetail = edtDetail;
    this.edtLocation = edtLocation;
    this.edtName = edtName;
    this.includeStatusBar = includeStatusBar;
    this.ivChooseSuperHook = ivChooseSuperHook;
    this.ivChooseTansline = ivChooseTansline;
    this.llBottom = llBottom;
    this.llLineInfo = llLineInfo;
    this.radioGroupDegree = radioGroupDegree;
    this.radioGroupStatus = radioGroupStatus;
    this.radioNo = radioNo;
    this.radioOne = radioOne;
    this.radioThree = radioThree;
    this.radioTwo = radioTwo;
    this.radioYes = radioYes;
    this.rcylLines = rcylLines;
    this.rcylPhotos = rcylPhotos;
    this.tvSuperHook = tvSuperHook;
    this.tvTansline = tvTansline;
    this.tvTitleRepair = tvTitleRepair;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root carries no container layout parameters
   * until the caller adds it.
   */
  @NonNull
  public static ActivityPowerAddFlawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent always false, so parent only supplies layout
   * parameters. Attaching happens afterwards with addView, which requires a non-null parent when
   * attachToParent is true.
   */
  @NonNull
  public static ActivityPowerAddFlawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_power_add_flaw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById searches rootView and its descendants. The result is cast to the declared
   * type on assignment, so a wrong class under an id throws ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public static ActivityPowerAddFlawBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    // Each null lookup leaves this labeled block at once, so the order of the checks decides what
    // is reported. If radio_no and tv_tansline are both absent, only radio_no is named, since it
    // is checked first.
    missingId: {
      id = R.id.acs_type;
      AppCompatSpinner acsType = rootView.findViewById(id);
      if (acsType == null) {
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

      id = R.id.edt_desc_repair;
      EditText edtDescRepair = rootView.findViewById(id);
      if (edtDescRepair == null) {
        break missingId;
      }

      id = R.id.edt_detail;
      EditText edtDetail = rootView.findViewById(id);
      if (edtDetail == null) {
        break missingId;
      }

      id = R.id.edt_location;
      EditText edtLocation = rootView.findViewById(id);
      if (edtLocation == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = rootView.findViewById(id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.include_status_bar;
      // Found as a plain View, then wrapped in its own binding so the include's views are typed
      // too.
      View includeStatusBar = rootView.findViewById(id);
      if (includeStatusBar == null) {
        break missingId;
      }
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

      id = R.id.radioGroup_degree;
      RadioGroup radioGroupDegree = rootView.findViewById(id);
      if (radioGroupDegree == null) {
        break missingId;
      }

      id = R.id.radioGroup_status;
      RadioGroup radioGroupStatus = rootView.findViewById(id);
      if (radioGroupStatus == null) {
        break missingId;
      }

      // Each radio button is found from the root, not from its group, so a button is bound by its
      // id wherever it sits in the tree. If an id repeats, findViewById returns the first match.
      id = R.id.radio_no;
      RadioButton radioNo = rootView.findViewById(id);
      if (radioNo == null) {
        break missingId;
      }

      id = R.id.radio_one;
      RadioButton radioOne = rootView.findViewById(id);
      if (radioOne == null) {
        break missingId;
      }

      id = R.id.radio_three;
      RadioButton radioThree = rootView.findViewById(id);
      if (radioThree == null) {
        break missingId;
      }

      id = R.id.radio_two;
      RadioButton radioTwo = rootView.findViewById(id);
      if (radioTwo == null) {
        break missingId;
      }

      id = R.id.radio_yes;
      RadioButton radioYes = rootView.findViewById(id);
      if (radioYes == null) {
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

      // Checked last, so a layout that has every other view but lacks tv_title_repair still fails
      // here.
      id = R.id.tv_title_repair;
      TextView tvTitleRepair = rootView.findViewById(id);
      if (tvTitleRepair == null) {
        break missingId;
      }

      // The ConstraintLayout cast applies to the view given to bind and runs only after all
      // lookups have succeeded. A root of another type fails here with ClassCastException.
      return new ActivityPowerAddFlawBinding((ConstraintLayout) rootView, acsType, btnDelete, btnSave,
          btnUpload, edtDesc, edtDescRepair, edtDetail, edtLocation, edtName, binding_includeStatusBar,
          ivChooseSuperHook, ivChooseTansline, llBottom, llLineInfo, radioGroupDegree,
          radioGroupStatus, radioNo, radioOne, radioThree, radioTwo, radioYes, rcylLines, rcylPhotos,
          tvSuperHook, tvTansline, tvTitleRepair);
    }
    // For example, with tv_title_repair absent, id still holds R.id.tv_title_repair. The message
    // becomes "Missing required view with ID: " followed by a name of the form
    // package:id/tv_title_repair.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
