/*
 * Wraps the trace_edit_layout tree, rooted at a RelativeLayout, in an object holding direct
 * references to nineteen of its descendant views: buttons, text inputs, a spinner, an image and
 * several containers. inflate creates the tree from the layout and passes it to bind. bind
 * resolves every id in a fixed order and builds the object in one constructor call, or throws for
 * the first id it cannot find. Callers then read the public final fields instead of searching the
 * tree again.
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
public final class TraceEditLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout clSaveFolder;

  @NonNull
  public final EditText editArea;

  /**
   * Typed as TextView rather than EditText, so only TextView methods are reachable through this
   * field.
   */
  @NonNull
  public final TextView editColor;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final EditText editDesc;

  @NonNull
  public final EditText editDesc2;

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
  public final LinearLayout layoutArea;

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
   * Parameters arrive in exactly the order bind passes them. Many share the EditText type, so
   * swapping two of them would still compile but attach fields to the wrong views.
   */
  private TraceEditLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDelete,
      @NonNull Button btnSave, @NonNull ConstraintLayout clSaveFolder,
      @NonNull EditText editArea, @NonNull TextView editColor, @NonNull EditText editContent,
      @NonNull EditText editDesc, @NonNull EditText editDesc2, @NonNull EditText editEndTime,
      @NonNull EditText editMi, @NonNull EditText editStartTime, @NonNull EditText edtLineWidth,
      @NonNull ImageView ivScanFolder, @NonNull LinearLayout layoutArea,
      @NonNull LinearLayout listFooter, @NonNull RelativeLayout rlayoutTop,
      @NonNull Spinner spinner1, @NonNull TextView tvSaveFolder,
      @NonNull TextView tvSaveFolderLable) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.clSaveFolder = clSaveFolder;
    this.editArea = editArea;
    this.editColor = editColor;
    this.editContent = editContent;
    this.editDesc = editDesc;
    this.editDesc2 = editDesc2;
    this.editEndTime = editEndTime;
    this.editMi = editMi;
    this.editStartTime = editStartTime;
    this.edtLineWidth = edtLineWidth;
    this.ivScanFolder = ivScanFolder;
    this.layoutArea = layoutArea;
    this.listFooter = listFooter;
    this.rlayoutTop = rlayoutTop;
    this.spinner1 = spinner1;
    this.tvSaveFolder = tvSaveFolder;
    this.tvSaveFolderLable = tvSaveFolderLable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TraceEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraceEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; a non-null parent only shapes the root's layout params.
    // Attaching happens through addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.trace_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraceEditLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Each findViewById searches rootView and its descendants and returns the first match, so a
      // duplicated id resolves to whichever view the search reaches first.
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

      id = R.id.editColor;
      // The declared local type drives the cast. A view with this id that is not a TextView throws
      // ClassCastException on this line instead of being reported as missing.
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

      id = R.id.editDesc2;
      EditText editDesc2 = rootView.findViewById(id);
      if (editDesc2 == null) {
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

      // The root cast needs the layout's top element to be a RelativeLayout. The argument order
      // here must match the constructor's parameter list one for one.
      return new TraceEditLayoutBinding((RelativeLayout) rootView, btnDelete, btnSave,
          clSaveFolder, editArea, editColor, editContent, editDesc, editDesc2, editEndTime,
          editMi, editStartTime, edtLineWidth, ivScanFolder, layoutArea, listFooter, rlayoutTop,
          spinner1, tvSaveFolder, tvSaveFolderLable);
    }
    // Example: if every view up to editMi exists but editStartTime is absent, id holds
    // R.id.editStartTime and the message names it. The lookups after it never run, so further
    // missing ids stay unreported until this one is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
