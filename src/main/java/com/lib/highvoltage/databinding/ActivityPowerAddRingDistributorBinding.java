/*
 * Wraps the inflated activity_power_add_ring_distributor layout so that callers reach its widgets
 * through typed final fields instead of repeated lookups. Both inflate overloads lead to bind.
 * bind finds each required view by id in a fixed order, wraps the included status bar in its own
 * binding, and only then calls the private constructor. A missing view stops binding with a
 * NullPointerException naming the first absent id, so any instance that is returned has every
 * field set. The layout's top view must be a ConstraintLayout, because bind casts it to that type.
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

public final class ActivityPowerAddRingDistributorBinding implements ViewBinding {
  /**
   * The root that getRoot returns. bind casts the passed view to ConstraintLayout, so a root of
   * any other type throws ClassCastException before this field is set.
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
  public final EditText edtInputs;

  @NonNull
  public final EditText edtLocation;

  @NonNull
  public final EditText edtNumber;

  @NonNull
  public final EditText edtOutputs;

  /**
   * A nested binding for the included status bar rather than a plain view. It is built by
   * LayoutStatusBarPowerBinding.bind on the included view, so that class's own lookups also run
   * while this one binds.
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
   * Both lists are typed as the project's ExpandRecyclerView. If the layout puts a different view
   * class on these ids, the assignment from findViewById in bind throws ClassCastException.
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
   * Private, so instances come only from bind after every lookup has returned a non-null view. The
   * constructor just stores the references and makes no checks of its own.
   */
  private ActivityPowerAddRingDistributorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddFlaw, @NonNull Button btnDelete, @NonNull Button btnSave,
      @NonNull Button btnUpload, @NonNull EditText edtDesc, @NonNull EditText edtInputs,
      @NonNull EditText edtLocation, @NonNull EditText edtNumber, @NonNull EditText edtOutputs,
      @NonNull LayoutStatusBarPowerBinding includeStatusBar, @NonNull ImageView ivChooseSuperHook,
      @NonNull ImageView ivChooseTansline, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llLineInfo, @NonNull ExpandRecyclerView rcylLines,
      @NonNull ExpandRecyclerView rcylPhotos, @NonNull TextView tvCopyright,
      @NonNull TextView tvSuperHook, @NonNull TextView tvTansline) {
    this.rootView = rootView;
    this.btnAddFlaw = btnAddFlaw;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.btnUpload = btnUpload;
    this.edtDesc = edtDesc;
    this.edtInputs = edtInputs;
    this.edtLocation = edtLocation;
    this.edtNumber = edtNumber;
    this.edtOutputs = edtOutputs;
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
    return rootView;
  }

  @NonNull
  public static ActivityPowerAddRingDistributorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, which leaves the root outside any hierarchy.
    // The caller must add getRoot somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPowerAddRingDistributorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because inflating with true
    // returns the parent instead of the layout root, and bind needs the root. Passing parent still
    // lets the inflater build layout params that suit that parent.
    View root = inflater.inflate(R.layout.activity_power_add_ring_distributor, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPowerAddRingDistributorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before every findViewById, so a break from this labeled block carries the
    // exact id that returned null to the error path below.
    missingId: {
      id = R.id.btnAddFlaw;
      // findViewById searches rootView and its descendants and returns the first match. If an id
      // appears twice in the layout, whichever view comes first in the tree is bound.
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

      id = R.id.edt_number;
      EditText edtNumber = rootView.findViewById(id);
      if (edtNumber == null) {
        break missingId;
      }

      id = R.id.edt_outputs;
      EditText edtOutputs = rootView.findViewById(id);
      if (edtOutputs == null) {
        break missingId;
      }

      id = R.id.include_status_bar;
      View includeStatusBar = rootView.findViewById(id);
      if (includeStatusBar == null) {
        break missingId;
      }
      // Created only after the null check, so the nested bind is never handed null.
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

      // Reached only when every lookup above succeeded. The root is cast here, not earlier.
      return new ActivityPowerAddRingDistributorBinding((ConstraintLayout) rootView, btnAddFlaw,
          btnDelete, btnSave, btnUpload, edtDesc, edtInputs, edtLocation, edtNumber, edtOutputs,
          binding_includeStatusBar, ivChooseSuperHook, ivChooseTansline, llBottom, llLineInfo,
          rcylLines, rcylPhotos, tvCopyright, tvSuperHook, tvTansline);
    }
    // Reached only through a break. For example, if btnAddFlaw is found but btnDelete is not, id
    // still equals R.id.btnDelete. getResourceName turns it into a name of the form
    // <package>:id/btnDelete, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
