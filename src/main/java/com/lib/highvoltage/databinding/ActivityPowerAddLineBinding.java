/*
 * Binds the views of the activity_power_add_line layout to typed public fields, so callers reach
 * each widget without repeated lookups. A caller either inflates the layout through one of the
 * inflate methods, which then delegate to bind, or passes an already inflated root straight to
 * bind. bind looks up each required ID in a fixed order and stops at the first one missing from
 * the hierarchy, reporting it by resource name. When every view is found, bind hands them all to
 * the private constructor, and the included status bar is wrapped in its own
 * LayoutStatusBarPowerBinding.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lib.highvoltage.R;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the single view
 * tree it was built from.
 */
public final class ActivityPowerAddLineBinding implements ViewBinding {
  /**
   * Backs getRoot and holds the same object as the public rootView field, since bind passes the
   * root view for both constructor arguments.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final TextView btnLineWidthPlus;

  @NonNull
  public final TextView btnLineWidthReduce;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText edtDesc;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtNumber;

  @NonNull
  public final EditText edtVoltageLevel;

  /**
   * This is a nested binding rather than a plain view, so the status bar's own child views are
   * reached through it.
   */
  @NonNull
  public final LayoutStatusBarPowerBinding includeStatusBar;

  @NonNull
  public final ImageView ivChooseTansline;

  @NonNull
  public final LinearLayout listFooter;

  @NonNull
  public final LinearLayout llLineInfo;

  @NonNull
  public final RadioGroup radioType;

  @NonNull
  public final RadioButton radioType0;

  @NonNull
  public final RadioButton radioType1;

  @NonNull
  public final RadioButton radioType2;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvLineColorViewer;

  @NonNull
  public final TextView tvLineWidthViewer;

  @NonNull
  public final TextView tvTansline;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup has
   * returned a non-null view.
   */
  private ActivityPowerAddLineBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDelete,
      @NonNull TextView btnLineWidthPlus, @NonNull TextView btnLineWidthReduce,
      @NonNull Button btnSave, @NonNull EditText edtDesc, @NonNull EditText edtName,
      @NonNull EditText edtNumber, @NonNull EditText edtVoltageLevel,
      @NonNull LayoutStatusBarPowerBinding includeStatusBar, @NonNull ImageView ivChooseTansline,
      @NonNull LinearLayout listFooter, @NonNull LinearLayout llLineInfo,
      @NonNull RadioGroup radioType, @NonNull RadioButton radioType0,
      @NonNull RadioButton radioType1, @NonNull RadioButton radioType2,
      @NonNull RelativeLayout rootView2, @NonNull TextView tvCopyright,
      @NonNull TextView tvLineColorViewer, @NonNull TextView tvLineWidthViewer,
      @NonNull TextView tvTansline) {
    this.rootView_ = rootView;
    this.btnDelete = btnDelete;
    this.btnLineWidthPlus = btnLineWidthPlus;
    this.btnLineWidthReduce = btnLineWidthReduce;
    this.btnSave = btnSave;
    this.edtDesc = edtDesc;
    this.edtName = edtName;
    this.edtNumber = edtNumber;
    this.edtVoltageLevel = edtVoltageLevel;
    this.includeStatusBar = includeStatusBar;
    this.ivChooseTansline = ivChooseTansline;
    this.listFooter = listFooter;
    this.llLineInfo = llLineInfo;
    this.radioType = radioType;
    this.radioType0 = radioType0;
    this.radioType1 = radioType1;
    this.radioType2 = radioType2;
    this.rootView = rootView2;
    this.tvCopyright = tvCopyright;
    this.tvLineColorViewer = tvLineColorViewer;
    this.tvLineWidthViewer = tvLineWidthViewer;
    this.tvTansline = tvTansline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityPowerAddLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout_ attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPowerAddLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand afterwards, so the binding's root is the
    // layout's own root rather than the parent. A true attachToParent therefore needs a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_power_add_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPowerAddLineBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so when a lookup fails and the labelled block is
    // left, the exception below names exactly that view.
    int id;
    // Lookups run in a fixed order and the first missing view is the one reported. For example, if
    // both edt_name and tv_tansline were absent, the error would name edt_name because it is
    // checked first.
    missingId: {
      id = R.id.btnDelete;
      Button btnDelete = (Button) rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_line_width_plus;
      TextView btnLineWidthPlus = (TextView) rootView.findViewById(id);
      if (btnLineWidthPlus == null) {
        break missingId;
      }

      id = R.id.btn_line_width_reduce;
      TextView btnLineWidthReduce = (TextView) rootView.findViewById(id);
      if (btnLineWidthReduce == null) {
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

      id = R.id.edt_voltage_level;
      EditText edtVoltageLevel = (EditText) rootView.findViewById(id);
      if (edtVoltageLevel == null) {
        break missingId;
      }

      id = R.id.include_status_bar;
      // Fetched as a plain View because it is an include. LayoutStatusBarPowerBinding.bind runs on
      // it only after this null check has passed.
      View includeStatusBar = rootView.findViewById(id);
      if (includeStatusBar == null) {
        break missingId;
      }
      LayoutStatusBarPowerBinding binding_includeStatusBar = LayoutStatusBarPowerBinding.bind(includeStatusBar);

      id = R.id.iv_choose_tansline;
      ImageView ivChooseTansline = (ImageView) rootView.findViewById(id);
      if (ivChooseTansline == null) {
        break missingId;
      }

      id = R.id.listFooter;
      LinearLayout listFooter = (LinearLayout) rootView.findViewById(id);
      if (listFooter == null) {
        break missingId;
      }

      id = R.id.ll_line_info;
      LinearLayout llLineInfo = (LinearLayout) rootView.findViewById(id);
      if (llLineInfo == null) {
        break missingId;
      }

      id = R.id.radio_type;
      RadioGroup radioType = (RadioGroup) rootView.findViewById(id);
      if (radioType == null) {
        break missingId;
      }

      id = R.id.radio_type_0;
      RadioButton radioType0 = (RadioButton) rootView.findViewById(id);
      if (radioType0 == null) {
        break missingId;
      }

      id = R.id.radio_type_1;
      RadioButton radioType1 = (RadioButton) rootView.findViewById(id);
      if (radioType1 == null) {
        break missingId;
      }

      id = R.id.radio_type_2;
      RadioButton radioType2 = (RadioButton) rootView.findViewById(id);
      if (radioType2 == null) {
        break missingId;
      }

      // The root is cast directly rather than looked up by ID, so a root that is not a
      // RelativeLayout fails here with a ClassCastException instead of the missing-view error.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.tv_copyright;
      TextView tvCopyright = (TextView) rootView.findViewById(id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tv_line_color_viewer;
      TextView tvLineColorViewer = (TextView) rootView.findViewById(id);
      if (tvLineColorViewer == null) {
        break missingId;
      }

      id = R.id.tv_line_width_viewer;
      TextView tvLineWidthViewer = (TextView) rootView.findViewById(id);
      if (tvLineWidthViewer == null) {
        break missingId;
      }

      id = R.id.tv_tansline;
      TextView tvTansline = (TextView) rootView.findViewById(id);
      if (tvTansline == null) {
        break missingId;
      }

      // Every constructor argument is non-null here, which matches the @NonNull fields.
      return new ActivityPowerAddLineBinding((RelativeLayout) rootView, btnDelete,
          btnLineWidthPlus, btnLineWidthReduce, btnSave, edtDesc, edtName, edtNumber,
          edtVoltageLevel, binding_includeStatusBar, ivChooseTansline, listFooter, llLineInfo,
          radioType, radioType0, radioType1, radioType2, rootView2, tvCopyright, tvLineColorViewer,
          tvLineWidthViewer, tvTansline);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any required view therefore fails at bind time rather than later, when one
    // of the fields is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
