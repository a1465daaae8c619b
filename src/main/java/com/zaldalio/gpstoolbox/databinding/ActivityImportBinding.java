/*
 * Gives typed access to the views of the activity_import layout, so callers need no findViewById
 * calls of their own. Both inflate overloads end in bind. bind looks up every required child by id
 * in a fixed order, stops at the first one that is absent and throws a NullPointerException naming
 * it. Only when all are found is an instance built. The root is kept private and handed out
 * through getRoot, while each child view is a public final field that never changes after
 * construction.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public final class ActivityImportBinding implements ViewBinding {
  /**
   * The inflated root. bind casts the view it is given to ConstraintLayout, so a layout whose top
   * element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnScan;

  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout clTop1;

  @NonNull
  public final ImageView ivScanFolder;

  @NonNull
  public final LinearLayout llPath;

  @NonNull
  public final RadioButton rbBd09;

  @NonNull
  public final RadioButton rbGcj02;

  @NonNull
  public final RadioButton rbWgs84;

  @NonNull
  public final RadioGroup rgGpsType;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final Guideline toolbarTopGuideline;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvGpsType;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final TextView tvPathLable;

  @NonNull
  public final TextView tvSaveFolder;

  @NonNull
  public final TextView tvSaveFolderLable;

  @NonNull
  public final TextView txtTips;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. The constructor itself just stores them.
   */
  private ActivityImportBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnScan,
      @NonNull Button button, @NonNull ConstraintLayout clTop1, @NonNull ImageView ivScanFolder,
      @NonNull LinearLayout llPath, @NonNull RadioButton rbBd09, @NonNull RadioButton rbGcj02,
      @NonNull RadioButton rbWgs84, @NonNull RadioGroup rgGpsType, @NonNull TitleView titleView,
      @NonNull Guideline toolbarTopGuideline, @NonNull TextView tvBack,
      @NonNull TextView tvGpsType, @NonNull TextView tvPath, @NonNull TextView tvPathLable,
      @NonNull TextView tvSaveFolder, @NonNull TextView tvSaveFolderLable,
      @NonNull TextView txtTips) {
    this.rootView = rootView;
    this.btnScan = btnScan;
    this.button = button;
    this.clTop1 = clTop1;
    this.ivScanFolder = ivScanFolder;
    this.llPath = llPath;
    this.rbBd09 = rbBd09;
    this.rbGcj02 = rbGcj02;
    this.rbWgs84 = rbWgs84;
    this.rgGpsType = rgGpsType;
    this.titleView = titleView;
    this.toolbarTopGuideline = toolbarTopGuideline;
    this.tvBack = tvBack;
    this.tvGpsType = tvGpsType;
    this.tvPath = tvPath;
    this.tvPathLable = tvPathLable;
    this.tvSaveFolder = tvSaveFolder;
    this.tvSaveFolderLable = tvSaveFolderLable;
    this.txtTips = txtTips;
  }

  /**
   * Returns the same view that was passed to bind, which on the inflate path is the root just
   * inflated.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToParent to false lets LayoutInflater derive the root's
    // layout params from that parent without adding the root to it. The add happens in the branch
    // below instead, and bind then runs on the same root either way.
    View root = inflater.inflate(R.layout.activity_import, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, for example one a caller inflated itself,
   * as long as every id below is present.
   */
  @NonNull
  public static ActivityImportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants. The typed local fixes the expected
      // class, so a view of another class under this id fails with a ClassCastException rather
      // than reaching the null check.
      id = R.id.btn_scan;
      Button btnScan = rootView.findViewById(id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cl_top_1;
      ConstraintLayout clTop1 = rootView.findViewById(id);
      if (clTop1 == null) {
        break missingId;
      }

      id = R.id.iv_scan_folder;
      ImageView ivScanFolder = rootView.findViewById(id);
      if (ivScanFolder == null) {
        break missingId;
      }

      id = R.id.ll_path;
      LinearLayout llPath = rootView.findViewById(id);
      if (llPath == null) {
        break missingId;
      }

      // The three radio buttons are each looked up from rootView directly, not through the group
      // that follows, so each one is null-checked on its own.
      id = R.id.rb_bd09;
      RadioButton rbBd09 = rootView.findViewById(id);
      if (rbBd09 == null) {
        break missingId;
      }

      id = R.id.rb_gcj02;
      RadioButton rbGcj02 = rootView.findViewById(id);
      if (rbGcj02 == null) {
        break missingId;
      }

      id = R.id.rb_wgs84;
      RadioButton rbWgs84 = rootView.findViewById(id);
      if (rbWgs84 == null) {
        break missingId;
      }

      id = R.id.rg_gps_type;
      RadioGroup rgGpsType = rootView.findViewById(id);
      if (rgGpsType == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar_top_guideline;
      Guideline toolbarTopGuideline = rootView.findViewById(id);
      if (toolbarTopGuideline == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_gps_type;
      TextView tvGpsType = rootView.findViewById(id);
      if (tvGpsType == null) {
        break missingId;
      }

      id = R.id.tv_path;
      TextView tvPath = rootView.findViewById(id);
      if (tvPath == null) {
        break missingId;
      }

      id = R.id.tv_path_lable;
      TextView tvPathLable = rootView.findViewById(id);
      if (tvPathLable == null) {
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

      id = R.id.txtTips;
      TextView txtTips = rootView.findViewById(id);
      if (txtTips == null) {
        break missingId;
      }

      // Reached only after every lookup above returned non-null.
      return new ActivityImportBinding((ConstraintLayout) rootView, btnScan, button, clTop1,
          ivScanFolder, llPath, rbBd09, rbGcj02, rbWgs84, rgGpsType, titleView, toolbarTopGuideline,
          tvBack, tvGpsType, tvPath, tvPathLable, tvSaveFolder, tvSaveFolderLable, txtTips);
    }
    // Reached only through a break, so id still holds the id whose lookup failed. For example, if
    // rb_gcj02 is absent, rb_bd09 has already succeeded, id equals R.id.rb_gcj02, and its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
