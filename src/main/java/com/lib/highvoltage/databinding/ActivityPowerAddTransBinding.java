/*
 * Holds typed references to the views of the activity_power_add_trans layout, so callers skip
 * repeated id lookups. Either inflate overload inflates the layout and passes its root to bind.
 * bind finds each required view by id, wraps the included status bar in its own binding, and only
 * then calls the private constructor. A single missing view aborts the whole bind with an
 * exception that names it. No other state is kept: every field is final and set once, so a binding
 * stays tied to the one view tree it was built from.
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
import androidx.viewbinding.ViewBinding;

import com.lib.highvoltage.R;
import com.lib.highvoltage.view.ExpandRecyclerView;

/**
 * Every public field is non-null once constructed, because bind returns an instance only after
 * every lookup has succeeded.
 */
public final class ActivityPowerAddTransBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast to ConstraintLayout in bind; it is exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnRefreshCount;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final EditText edtCheckCount;

  @NonNull
  public final EditText edtCommCount;

  @NonNull
  public final EditText edtCommNumber;

  @NonNull
  public final EditText edtDesc;

  @NonNull
  public final EditText edtLocation;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtTerminalDesc;

  @NonNull
  public final EditText edtTransLineCount;

  @NonNull
  public final EditText edtTransSwitchCount;

  /**
   * Holds the nested binding for the included status bar rather than the included view itself;
   * views inside the include are reached through that object's own fields.
   */
  @NonNull
  public final LayoutStatusBarPowerBinding includeStatusBar;

  @NonNull
  public final ImageView ivChooseSuperHook;

  @NonNull
  public final ImageView ivChooseTansline;

  @NonNull
  public final ImageView ivScanCommNumber;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCheckInfo;

  @NonNull
  public final LinearLayout llCommInfo;

  @NonNull
  public final LinearLayout llLineInfo;

  @NonNull
  public final LinearLayout llMonitorInfo;

  @NonNull
  public final LinearLayout llTerminal;

  @NonNull
  public final RadioGroup radioGroupTerminal;

  @NonNull
  public final RadioButton radioTerminalNo;

  @NonNull
  public final RadioButton radioTerminalYes;

  /**
   * ExpandRecyclerView is a class from this library; this binding only stores the reference and
   * sets no adapter or layout manager on it.
   */
  @NonNull
  public final ExpandRecyclerView rcylCheck;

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
   * Private so that instances come only from bind; parameters arrive in field order and are stored
   * without checks, relying on bind having already rejected nulls.
   */
  private ActivityPowerAddTransBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDelete,
      @NonNull Button btnRefreshCount, @NonNull Button btnSave, @NonNull Button btnUpload,
      @NonNull EditText edtCheckCount, @NonNull EditText edtCommCount,
      @NonNull EditText edtCommNumber, @NonNull EditText edtDesc, @NonNull EditText edtLocation,
      @NonNull EditText edtName, @NonNull EditText edtTerminalDesc,
      @NonNull EditText edtTransLineCount, @NonNull EditText edtTransSwitchCount,
      @NonNull LayoutStatusBarPowerBinding includeStatusBar, @NonNull ImageView ivChooseSuperHook,
      @NonNull ImageView ivChooseTansline, @NonNull ImageView ivScanCommNumber,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCheckInfo,
      @NonNull LinearLayout llCommInfo, @NonNull LinearLayout llLineInfo,
      @NonNull LinearLayout llMonitorInfo, @NonNull LinearLayout llTerminal,
      @NonNull RadioGroup radioGroupTerminal, @NonNull RadioButton radioTerminalNo,
      @NonNull RadioButton radioTerminalYes, @NonNull ExpandRecyclerView rcylCheck,
      @NonNull ExpandRecyclerView rcylLines, @NonNull ExpandRecyclerView rcylPhotos,
      @NonNull TextView tvCopyright, @NonNull TextView tvSuperHook, @NonNull TextView tvTansline) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnRefreshCount = btnRefreshCount;
    this.btnSave = btnSave;
    this.btnUpload = btnUpload;
    this.edtCheckCount = edtCheckCount;
    this.edtCommCount = edtCommCount;
    this.edtCommNumber = edtCommNumber;
    this.edtDesc = edtDesc;
    this.edtLocation = edtLocation;
    this.edtName = edtName;
    this.edtTerminalDesc = edtTerminalDesc;
    this.edtTransLineCount = edtTransLineCount;
    this.edtTransSwitchCount = edtTransSwitchCount;
    this.includeStatusBar = includeStatusBar;
    this.ivChooseSuperHook = ivChooseSuperHook;
    this.ivChooseTansline = ivChooseTansline;
    this.ivScanCommNumber = ivScanCommNumber;
    this.llBottom = llBottom;
    this.llCheckInfo = llCheckInfo;
    this.llCommInfo = llCommInfo;
    this.llLineInfo = llLineInfo;
    this.llMonitorInfo = llMonitorInfo;
    this.llTerminal = llTerminal;
    this.radioGroupTerminal = radioGroupTerminal;
    this.radioTerminalNo = radioTerminalNo;
    this.radioTerminalYes = radioTerminalYes;
    this.rcylCheck = rcylCheck;
    this.rcylLines = rcylLines;
    this.rcylPhotos = rcylPhotos;
    this.tvCopyright = tvCopyright;
    this.tvSuperHook = tvSuperHook;
    this.tvTansline = tvTansline;
  }

  /**
   * Satisfies ViewBinding; the result is the very view passed to bind, not a fresh lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a container: the root's layout params are not resolved against
   * any parent, and nothing is attached.
   */
  @NonNull
  public static ActivityPowerAddTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPowerAddTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Attaching is
    // done by hand below, so parent still supplies layout params to the root while the view is
    // added only once.
    View root = inflater.inflate(R.layout.activity_power_add_trans, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach and searches only the freshly inflated tree, starting from root.
    return bind(root);
  }

  @NonNull
  public static ActivityPowerAddTransBinding bind(@NonNull View rootView) {
    // id always holds the identifier of the lookup in progress; when a lookup fails, the break
    // leaves it naming that view for the message built after the block.
    int id;
    // Any break skips the construction at the end and falls through to the exception, so the first
    // missing view in this order is the one reported. Example: if btn_refresh_count is absent, the
    // second check breaks with id equal to R.id.btn_refresh_count, and no later view is looked up.
    missingId: {
      id = R.id.btnDelete;
      // findViewById searches rootView and its descendants and returns null when no view carries
      // the id.
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_refresh_count;
      Button btnRefreshCount = rootView.findViewById(id);
      if (btnRefreshCount == null) {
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

      id = R.id.edt_check_count;
      EditText edtCheckCount = rootView.findViewById(id);
      if (edtCheckCount == null) {
        break missingId;
      }

      id = R.id.edt_comm_count;
      EditText edtCommCount = rootView.findViewById(id);
      if (edtCommCount == null) {
        break missingId;
      }

      id = R.id.edt_comm_number;
      EditText edtCommNumber = rootView.findViewById(id);
      if (edtCommNumber == null) {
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

      id = R.id.edt_name;
      EditText edtName = rootView.findViewById(id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_terminal_desc;
      EditText edtTerminalDesc = rootView.findViewById(id);
      if (edtTerminalDesc == null) {
        break missingId;
      }

      id = R.id.edt_trans_line_count;
      EditText edtTransLineCount = rootView.findViewById(id);
      if (edtTransLineCount == null) {
        break missingId;
      }

      id = R.id.edt_trans_switch_count;
      EditText edtTransSwitchCount = rootView.findViewById(id);
      if (edtTransSwitchCount == null) {
        break missingId;
      }

      id = R.id.include_status_bar;
      // Looked up as a plain View because the included layout is bound separately; a null here
      // aborts before the nested bind is attempted.
      View includeStatusBar = rootView.findViewById(id);
      if (includeStatusBar == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own required views and may throw its own
      // missing-view exception, naming an id inside the include.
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

      id = R.id.iv_scan_comm_number;
      ImageView ivScanCommNumber = rootView.findViewById(id);
      if (ivScanCommNumber == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_check_info;
      LinearLayout llCheckInfo = rootView.findViewById(id);
      if (llCheckInfo == null) {
        break missingId;
      }

      id = R.id.ll_comm_info;
      LinearLayout llCommInfo = rootView.findViewById(id);
      if (llCommInfo == null) {
        break missingId;
      }

      id = R.id.ll_line_info;
      LinearLayout llLineInfo = rootView.findViewById(id);
      if (llLineInfo == null) {
        break missingId;
      }

      id = R.id.ll_monitor_info;
      LinearLayout llMonitorInfo = rootView.findViewById(id);
      if (llMonitorInfo == null) {
        break missingId;
      }

      id = R.id.ll_terminal;
      LinearLayout llTerminal = rootView.findViewById(id);
      if (llTerminal == null) {
        break missingId;
      }

      id = R.id.radioGroup_terminal;
      RadioGroup radioGroupTerminal = rootView.findViewById(id);
      if (radioGroupTerminal == null) {
        break missingId;
      }

      id = R.id.radio_terminal_no;
      RadioButton radioTerminalNo = rootView.findViewById(id);
      if (radioTerminalNo == null) {
        break missingId;
      }

      id = R.id.radio_terminal_yes;
      RadioButton radioTerminalYes = rootView.findViewById(id);
      if (radioTerminalYes == null) {
        break missingId;
      }

      id = R.id.rcyl_check;
      ExpandRecyclerView rcylCheck = rootView.findViewById(id);
      if (rcylCheck == null) {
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

      // The cast happens only after every lookup succeeded; a root that is not a ConstraintLayout
      // raises ClassCastException here instead of the missing-view error.
      return new ActivityPowerAddTransBinding((ConstraintLayout) rootView, btnDelete,
          btnRefreshCount, btnSave, btnUpload, edtCheckCount, edtCommCount, edtCommNumber, edtDesc,
          edtLocation, edtName, edtTerminalDesc, edtTransLineCount, edtTransSwitchCount,
          binding_includeStatusBar, ivChooseSuperHook, ivChooseTansline, ivScanCommNumber, llBottom,
          llCheckInfo, llCommInfo, llLineInfo, llMonitorInfo, llTerminal, radioGroupTerminal,
          radioTerminalNo, radioTerminalYes, rcylCheck, rcylLines, rcylPhotos, tvCopyright,
          tvSuperHook, tvTansline);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name of
    // the form package:id/entry, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a missing view fails bind or inflate at once rather than
    // leaving a null field for later use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
