/*
 * Binds the activity_area_edit_layout screen, exposing twenty-five of its views as typed final
 * fields alongside the RelativeLayout root. inflate creates the view tree and hands it to bind.
 * bind looks up each view by ID in a fixed order and constructs the binding only once all are
 * present; otherwise it throws, naming the first absent ID. The private constructor just stores
 * what bind found, so every instance comes from bind and none of the twenty-five view fields is
 * null.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.seekbar.SignSeekBar;

public final class ActivityAreaEditLayoutBinding implements ViewBinding {
  /**
   * Holds the same object bind received, cast to RelativeLayout; getRoot returns it unchanged, so
   * the caller can use it as the screen's content view or add it to a container.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's own SignSeekBar. If the view under Ssb_bgtran has a different class, the
   * assignment in bind throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final SignSeekBar SsbBgtran;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout clSaveFolder;

  @NonNull
  public final EditText editArea;

  /**
   * Declared as TextView, not EditText, so callers get only TextView methods here without a cast;
   * editLineColor is typed the same way.
   */
  @NonNull
  public final TextView editColor;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final EditText editDesc;

  @NonNull
  public final EditText editEndTime;

  @NonNull
  public final TextView editLineColor;

  @NonNull
  public final EditText editMi;

  @NonNull
  public final EditText editStartTime;

  @NonNull
  public final EditText edtLineWidth;

  @NonNull
  public final ImageView ivCenterPointIcon;

  @NonNull
  public final ImageView ivScanFolder;

  @NonNull
  public final LinearLayout layoutArea;

  @NonNull
  public final LinearLayout listFooter;

  @NonNull
  public final LinearLayout llLineColor;

  @NonNull
  public final LinearLayout llLineTran;

  @NonNull
  public final LinearLayout llLineWidth;

  @NonNull
  public final RelativeLayout rlayoutTop;

  /**
   * Bound only as a view; nothing in this class sets its adapter or layout manager, so that setup
   * belongs to the code that uses the binding.
   */
  @NonNull
  public final RecyclerView rvDesc;

  @NonNull
  public final TextView tvCenterPoint;

  @NonNull
  public final TextView tvSaveFolder;

  @NonNull
  public final TextView tvSaveFolderLable;

  private ActivityAreaEditLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull SignSeekBar SsbBgtran, @NonNull Button btnDelete, @NonNull Button btnSave,
      @NonNull ConstraintLayout clSaveFolder, @NonNull EditText editArea,
      @NonNull TextView editColor, @NonNull EditText editContent, @NonNull EditText editDesc,
      @NonNull EditText editEndTime, @NonNull TextView editLineColor, @NonNull EditText editMi,
      @NonNull EditText editStartTime, @NonNull EditText edtLineWidth,
      @NonNull ImageView ivCenterPointIcon, @NonNull ImageView ivScanFolder,
      @NonNull LinearLayout layoutArea, @NonNull LinearLayout listFooter,
      @NonNull LinearLayout llLineColor, @NonNull LinearLayout llLineTran,
      @NonNull LinearLayout llLineWidth, @NonNull RelativeLayout rlayoutTop,
      @NonNull RecyclerView rvDesc, @NonNull TextView tvCenterPoint, @NonNull TextView tvSaveFolder,
      @NonNull TextView tvSaveFolderLable) {
    this.rootView = rootView;
    this.SsbBgtran = SsbBgtran;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.clSaveFolder = clSaveFolder;
    this.editArea = editArea;
    this.editColor = editColor;
    this.editContent = editContent;
    this.editDesc = editDesc;
    this.editEndTime = editEndTime;
    this.editLineColor = editLineColor;
    this.editMi = editMi;
    this.editStartTime = editStartTime;
    this.edtLineWidth = edtLineWidth;
    this.ivCenterPointIcon = ivCenterPointIcon;
    this.ivScanFolder = ivScanFolder;
    this.layoutArea = layoutArea;
    this.listFooter = listFooter;
    this.llLineColor = llLineColor;
    this.llLineTran = llLineTran;
    this.llLineWidth = llLineWidth;
    this.rlayoutTop = rlayoutTop;
    this.rvDesc = rvDesc;
    this.tvCenterPoint = tvCenterPoint;
    this.tvSaveFolder = tvSaveFolder;
    this.tvSaveFolderLable = tvSaveFolderLable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAreaEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container. The root's layout_ attributes then yield no LayoutParams, and
    // the view is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAreaEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new RelativeLayout root, not the parent,
    // which the cast in bind depends on. Attaching happens in the addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_area_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAreaEditLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // Each lookup assigns id before searching. A null result breaks out with id naming that
      // view, so if both editMi and rvDesc were missing, only editMi would be reported, because it
      // comes first in this order.
      id = R.id.Ssb_bgtran;
      SignSeekBar SsbBgtran = rootView.findViewById(id);
      if (SsbBgtran == null) {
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

      id = R.id.cl_save_folder;
      ConstraintLayout clSaveFolder = rootView.findViewById(id);
      if (clSaveFolder == null) {
        break missingId;
      }

      id = R.id.editArea;
      EditText editArea = rootView.findViewById(id);
      if (editArea == null) {
        break missingId;
      }

      // editColor is looked up as a TextView, so an EditText under this ID also passes, since
      // EditText extends TextView.
      id = R.id.editColor;
      TextView editColor = rootView.findViewById(id);
      if (editColor == null) {
        break missingId;
      }

      id = R.id.editContent;
      EditText editContent = rootView.findViewById(id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.editDesc;
      EditText editDesc = rootView.findViewById(id);
      if (editDesc == null) {
        break missingId;
      }

      id = R.id.editEndTime;
      EditText editEndTime = rootView.findViewById(id);
      if (editEndTime == null) {
        break missingId;
      }

      id = R.id.editLineColor;
      TextView editLineColor = rootView.findViewById(id);
      if (editLineColor == null) {
        break missingId;
      }

      id = R.id.editMi;
      EditText editMi = rootView.findViewById(id);
      if (editMi == null) {
        break missingId;
      }

      id = R.id.editStartTime;
      EditText editStartTime = rootView.findViewById(id);
      if (editStartTime == null) {
        break missingId;
      }

      // The field edtLineWidth is an EditText, and the line-width row also has its own container,
      // llLineWidth, which is looked up separately further down.
      id = R.id.edt_line_width;
      EditText edtLineWidth = rootView.findViewById(id);
      if (edtLineWidth == null) {
        break missingId;
      }

      id = R.id.ivCenterPointIcon;
      ImageView ivCenterPointIcon = rootView.findViewById(id);
      if (ivCenterPointIcon == null) {
        break missingId;
      }

      id = R.id.iv_scan_folder;
      ImageView ivScanFolder = rootView.findViewById(id);
      if (ivScanFolder == null) {
        break missingId;
      }

      id = R.id.layoutArea;
      LinearLayout layoutArea = rootView.findViewById(id);
      if (layoutArea == null) {
        break missingId;
      }

      id = R.id.listFooter;
      LinearLayout listFooter = rootView.findViewById(id);
      if (listFooter == null) {
        break missingId;
      }

      id = R.id.ll_line_color;
      LinearLayout llLineColor = rootView.findViewById(id);
      if (llLineColor == null) {
        break missingId;
      }

      id = R.id.ll_line_tran;
      LinearLayout llLineTran = rootView.findViewById(id);
      if (llLineTran == null) {
        break missingId;
      }

      id = R.id.ll_line_width;
      LinearLayout llLineWidth = rootView.findViewById(id);
      if (llLineWidth == null) {
        break missingId;
      }

      // rlayoutTop is a second RelativeLayout resolved by its own ID and kept apart from rootView,
      // even though both share a type.
      id = R.id.rlayoutTop;
      RelativeLayout rlayoutTop = rootView.findViewById(id);
      if (rlayoutTop == null) {
        break missingId;
      }

      id = R.id.rv_desc;
      RecyclerView rvDesc = rootView.findViewById(id);
      if (rvDesc == null) {
        break missingId;
      }

      id = R.id.tvCenterPoint;
      TextView tvCenterPoint = rootView.findViewById(id);
      if (tvCenterPoint == null) {
        break missingId;
      }

      id = R.id.tv_save_folder;
      TextView tvSaveFolder = rootView.findViewById(id);
      if (tvSaveFolder == null) {
        break missingId;
      }

      id = R.id.tv_save_folder_lable;
      TextView tvSaveFolderLable = rootView.findViewById(id);
      if (tvSaveFolderLable == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout runs only after all twenty-five lookups succeed, so
      // a wrong root type shows up as ClassCastException only when no view is missing.
      return new ActivityAreaEditLayoutBinding((RelativeLayout) rootView, SsbBgtran, btnDelete,
          btnSave, clSaveFolder, editArea, editColor, editContent, editDesc, editEndTime,
          editLineColor, editMi, editStartTime, edtLineWidth, ivCenterPointIcon, ivScanFolder,
          layoutArea, listFooter, llLineColor, llLineTran, llLineWidth, rlayoutTop, rvDesc,
          tvCenterPoint, tvSaveFolder, tvSaveFolderLable);
    }
    // getResourceName returns the full package:type/entry name of the first missing view for the
    // message, and throws Resources.NotFoundException instead if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
