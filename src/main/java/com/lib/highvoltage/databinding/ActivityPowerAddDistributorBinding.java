/*
 * Binds the add-distributor layout to typed fields: four buttons, six text inputs, two image
 * views, three linear layouts, two ExpandRecyclerView lists, three text views and the status-bar
 * include. Either inflate overload builds the tree from the layout resource and delegates to bind,
 * which resolves each id from the root in a fixed order. The first id that cannot be found stops
 * the lookups and is named in a NullPointerException. A binding therefore exists only when all
 * twenty-one lookups succeed.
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

public final class ActivityPowerAddDistributorBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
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
  public final EditText edtDistance;

  @NonNull
  public final EditText edtInputs;

  @NonNull
  public final EditText edtLocation;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtOutputs;

  /**
   * A nested binding rather than a View, so the included layout's own views are read through it.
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
  public final LinearLayout llDistance;

  @NonNull
  public final LinearLayout llLineInfo;

  /**
   * Both lists are typed as ExpandRecyclerView, so the views with these ids must be that class or
   * a subclass for bind to succeed.
   */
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
   * Called only from bind after every view has been found, so it does no checks of its own and
   * just stores the references.
   */
  private ActivityPowerAddDistributorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddFlaw, @NonNull Button btnDelete, @NonNull Button btnSave,
      @NonNull Button btnUpload, @NonNull EditText edtDesc, @NonNull EditText edtDistance,
      @NonNull EditText edtInputs, @NonNull EditText edtLocation, @NonNull EditText edtName,
      @NonNull EditText edtOutputs, @NonNull LayoutStatusBarPowerBinding includeStatusBar,
      @NonNull ImageView ivChooseSuperHook, @NonNull ImageView ivChooseTansline,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llDistance,
      @NonNull LinearLayout llLineInfo, @NonNull ExpandRecyclerView rcylLines,
      @NonNull ExpandRecyclerView rcylPhotos, @NonNull TextView tvCopyright,
      @NonNull TextView tvSuperHook, @NonNull TextView tvTansline) {
    this.rootView = rootView;
    this.btnAddFlaw = btnAddFlaw;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.btnUpload = btnUpload;
    this.edtDesc = edtDesc;
    this.edtDistance = edtDistance;
    this.edtInputs = edtInputs;
    this.edtLocation = edtLocation;
    this.edtName = edtName;
    this.edtOutputs = edtOutputs;
    this.includeStatusBar = includeStatusBar;
    this.ivChooseSuperHook = ivChooseSuperHook;
    this.ivChooseTansline = ivChooseTansline;
    this.llBottom = llBottom;
    this.llDistance = llDistance;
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
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the returned root has no container layout parameters
   * until the caller places it.
   */
  @NonNull
  public static ActivityPowerAddDistributorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent always false, so the parent only supplies layout
   * parameters; attaching is done separately with addView. Passing true together with a null
   * parent therefore ends in a NullPointerException at addView.
   */
  @NonNull
  public static ActivityPowerAddDistributorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_power_add_distributor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById searches rootView and its descendants. The result is cast to the declared
   * type on assignment, so a view of another class under one of these ids throws
   * ClassCastException rather than being reported as missing.
   */
  @NonNull
  public static ActivityPowerAddDistributorBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    // The order of lookups decides which id is reported. If both edt_location and tv_tansline are
    // absent, only edt_location appears in the error, because it is checked first and the block is
    // left at once.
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

      id = R.id.edt_distance;
      EditText edtDistance = rootView.findViewById(id);
      if (edtDistance == null) {
        break missingId;
      }

      id = R.id.edt_inputs;
      EditText edtInputs = rootView.findViewById(id);
      if (edtInputs == null) {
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

      id = R.id.edt_outputs;
      EditText edtOutputs = rootView.findViewById(id);
      if (edtOutputs == null) {
        break missingId;
      }

      id = R.id.include_status_bar;
      // Found as a plain View, then wrapped in its own binding so its inner views are typed as
      // well.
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

      id = R.id.ll_distance;
      LinearLayout llDistance = rootView.findViewById(id);
      if (llDistance == null) {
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

      // The ConstraintLayout cast applies to the view handed to bind. It runs only after all
      // lookups have succeeded, so a root of another type fails here with ClassCastException.
      return new ActivityPowerAddDistributorBinding((ConstraintLayout) rootView, btnAddFlaw,
          btnDelete, btnSave, btnUpload, edtDesc, edtDistance, edtInputs, edtLocation, edtName,
          edtOutputs, binding_includeStatusBar, ivChooseSuperHook, ivChooseTansline, llBottom,
          llDistance, llLineInfo, rcylLines, rcylPhotos, tvCopyright, tvSuperHook, tvTansline);
    }
    // For example, with ll_distance absent, id still holds R.id.ll_distance when the block is
    // left. The message becomes "Missing required view with ID: " followed by a name of the form
    // package:id/ll_distance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
