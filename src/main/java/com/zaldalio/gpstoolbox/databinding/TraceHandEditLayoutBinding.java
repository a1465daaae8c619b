/*
 * Wraps the trace_hand_edit_layout tree, rooted at a RelativeLayout, in an object holding direct
 * references to sixteen of its descendant views, among them text inputs, a spinner, a save button
 * and folder-selection views. Both inflate overloads create the tree and hand it to bind, the only
 * path to the private constructor. bind looks up every id in a fixed order and returns a binding
 * only when all are present, otherwise it throws for the first one missing. The fields are final,
 * so callers reuse the resolved views without further searches.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

/** @noinspection ALL*/
public final class TraceHandEditLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout clSaveFolder;

  /**
   * Declared as a TextView, not an EditText, so EditText-specific methods are not available
   * through this field.
   */
  @NonNull
  public final TextView editColor;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final EditText editDesc;

  @NonNull
  public final EditText editDesc1;

  @NonNull
  public final EditText editEndTime;

  @NonNull
  public final EditText editMi;

  @NonNull
  public final EditText editStartTime;

  @NonNull
  public final EditText edtLineWidth;

  @NonNull
  public final ImageView ivScanFolder;

  @NonNull
  public final LinearLayout listFooter;

  @NonNull
  public final RelativeLayout rlayoutTop;

  @NonNull
  public final Spinner spinner1;

  @NonNull
  public final TextView tvSaveFolder;

  @NonNull
  public final TextView tvSaveFolderLable;

  /**
   * Parameters must arrive in the same order bind supplies them. Because many are EditText, a
   * swapped pair would compile and silently bind fields to the wrong views.
   */
  private TraceHandEditLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
      @NonNull ConstraintLayout clSaveFolder, @NonNull TextView editColor,
      @NonNull EditText editContent, @NonNull EditText editDesc, @NonNull EditText editDesc1,
      @NonNull EditText editEndTime, @NonNull EditText editMi, @NonNull EditText editStartTime,
      @NonNull EditText edtLineWidth, @NonNull ImageView ivScanFolder,
      @NonNull LinearLayout listFooter, @NonNull RelativeLayout rlayoutTop,
      @NonNull Spinner spinner1, @NonNull TextView tvSaveFolder,
      @NonNull TextView tvSaveFolderLable) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clSaveFolder = clSaveFolder;
    this.editColor = editColor;
    this.editContent = editContent;
    this.editDesc = editDesc;
    this.editDesc1 = editDesc1;
    this.editEndTime = editEndTime;
    this.editMi = editMi;
    this.editStartTime = editStartTime;
    this.edtLineWidth = edtLineWidth;
    this.ivScanFolder = ivScanFolder;
    this.listFooter = listFooter;
    this.rlayoutTop = rlayoutTop;
    this.spinner1 = spinner1;
    this.tvSaveFolder = tvSaveFolder;
    this.tvSaveFolderLable = tvSaveFolderLable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the object bind received as its root, already cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static TraceHandEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraceHandEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; a given parent only determines the root's layout
    // params. addView below attaches it when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.trace_hand_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraceHandEditLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // findViewById checks rootView and then its descendants, returning the first view carrying
      // the id. If an id appears twice, the first one reached wins.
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

      id = R.id.editColor;
      // The local's type sets the cast, so a view with this id that is not a TextView throws
      // ClassCastException here rather than taking the missing-view path.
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

      id = R.id.editDesc1;
      EditText editDesc1 = rootView.findViewById(id);
      if (editDesc1 == null) {
        break missingId;
      }

      id = R.id.editEndTime;
      EditText editEndTime = rootView.findViewById(id);
      if (editEndTime == null) {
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

      id = R.id.edt_line_width;
      EditText edtLineWidth = rootView.findViewById(id);
      if (edtLineWidth == null) {
        break missingId;
      }

      id = R.id.iv_scan_folder;
      ImageView ivScanFolder = rootView.findViewById(id);
      if (ivScanFolder == null) {
        break missingId;
      }

      id = R.id.listFooter;
      LinearLayout listFooter = rootView.findViewById(id);
      if (listFooter == null) {
        break missingId;
      }

      id = R.id.rlayoutTop;
      RelativeLayout rlayoutTop = rootView.findViewById(id);
      if (rlayoutTop == null) {
        break missingId;
      }

      id = R.id.spinner1;
      Spinner spinner1 = rootView.findViewById(id);
      if (spinner1 == null) {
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

      // The layout's root element must be a RelativeLayout for this cast to succeed. The argument
      // order mirrors the constructor's parameters exactly.
      return new TraceHandEditLayoutBinding((RelativeLayout) rootView, btnSave, clSaveFolder,
          editColor, editContent, editDesc, editDesc1, editEndTime, editMi, editStartTime,
          edtLineWidth, ivScanFolder, listFooter, rlayoutTop, spinner1, tvSaveFolder,
          tvSaveFolderLable);
    }
    // Example: if btnSave and cl_save_folder resolve but editColor does not, id stays
    // R.id.editColor and only that id is named. The lookups after it are skipped, so any other
    // missing views surface one at a time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
