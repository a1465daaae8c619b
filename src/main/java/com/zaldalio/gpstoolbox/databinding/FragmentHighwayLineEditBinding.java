/*
 * Holds typed references to the views of one edit layout: eight EditText inputs, an ImageView, a
 * LinearLayout, two RelativeLayouts, a TitleView and ten TextViews under a ConstraintLayout root.
 * Both inflate methods build R.layout.fragment_highway_line_edit and hand the root to bind. bind
 * looks up every required id in a fixed order and calls the private constructor only after all of
 * them are found. If any lookup comes back null, binding stops with a NullPointerException naming
 * that id, so a returned instance has all twenty-three view fields set.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public final class FragmentHighwayLineEditBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed only through getRoot. Its ConstraintLayout type
   * rests on the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind checks each field's type when it assigns the lookup result. A layout element of another
   * type under the same id fails with a ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final EditText etBeginTime;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etDesc2;

  @NonNull
  public final EditText etEndTime;

  @NonNull
  public final EditText etLineDistance;

  @NonNull
  public final EditText etLineWidth;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etStartDistance;

  @NonNull
  public final ImageView ivSaveFolder;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlSaveFolder;

  @NonNull
  public final RelativeLayout rlStartDistance;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDistanceTitle;

  @NonNull
  public final TextView tvEndTimeTitle;

  @NonNull
  public final TextView tvLineColor;

  @NonNull
  public final TextView tvLineType;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSaveFolder;

  @NonNull
  public final TextView tvSaveTitle;

  @NonNull
  public final TextView tvStartDistance;

  @NonNull
  public final TextView tvUpdatePile;

  private FragmentHighwayLineEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etBeginTime, @NonNull EditText etDesc, @NonNull EditText etDesc2,
      @NonNull EditText etEndTime, @NonNull EditText etLineDistance, @NonNull EditText etLineWidth,
      @NonNull EditText etName, @NonNull EditText etStartDistance, @NonNull ImageView ivSaveFolder,
      @NonNull LinearLayout llBottom, @NonNull RelativeLayout rlSaveFolder,
      @NonNull RelativeLayout rlStartDistance, @NonNull TitleView titleView,
      @NonNull TextView tvDelete, @NonNull TextView tvDistanceTitle,
      @NonNull TextView tvEndTimeTitle, @NonNull TextView tvLineColor,
      @NonNull TextView tvLineType, @NonNull TextView tvSave, @NonNull TextView tvSaveFolder,
      @NonNull TextView tvSaveTitle, @NonNull TextView tvStartDistance,
      @NonNull TextView tvUpdatePile) {
    this.rootView = rootView;
    this.etBeginTime = etBeginTime;
    this.etDesc = etDesc;
    this.etDesc2 = etDesc2;
    this.etEndTime = etEndTime;
    this.etLineDistance = etLineDistance;
    this.etLineWidth = etLineWidth;
    this.etName = etName;
    this.etStartDistance = etStartDistance;
    this.ivSaveFolder = ivSaveFolder;
    this.llBottom = llBottom;
    this.rlSaveFolder = rlSaveFolder;
    this.rlStartDistance = rlStartDistance;
    this.titleView = titleView;
    this.tvDelete = tvDelete;
    this.tvDistanceTitle = tvDistanceTitle;
    this.tvEndTimeTitle = tvEndTimeTitle;
    this.tvLineColor = tvLineColor;
    this.tvLineType = tvLineType;
    this.tvSave = tvSave;
    this.tvSaveFolder = tvSaveFolder;
    this.tvSaveTitle = tvSaveTitle;
    this.tvStartDistance = tvStartDistance;
    this.tvUpdatePile = tvUpdatePile;
  }

  /**
   * Returns the same view that was passed to bind. This is the view a caller attaches or hands
   * back as its content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout parameters from, so the root's
   * layout_ attributes are not applied until some container adds it.
   */
  @NonNull
  public static FragmentHighwayLineEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHighwayLineEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create layout parameters of parent's type from the
    // root's layout_ attributes. Attachment is always deferred to the next step.
    View root = inflater.inflate(R.layout.fragment_highway_line_edit, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. The view is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a ConstraintLayout and which contains every id below.
   * Lookups run in the order written, and the first one that fails ends the method.
   */
  @NonNull
  public static FragmentHighwayLineEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block ends either in the return or in a break. Because id is set just before
    // each lookup, after a break it holds the id that came back null. Example: et_begin_time is
    // found but et_desc is not, so id equals R.id.et_desc and the message names that resource.
    missingId: {
      id = R.id.et_begin_time;
      // findViewById searches rootView and its descendants and returns the first match in
      // traversal order. If an id is duplicated in the layout, the first such view is bound.
      EditText etBeginTime = rootView.findViewById(id);
      if (etBeginTime == null) {
        break missingId;
      }

      id = R.id.et_desc;
      EditText etDesc = rootView.findViewById(id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.et_desc2;
      EditText etDesc2 = rootView.findViewById(id);
      if (etDesc2 == null) {
        break missingId;
      }

      id = R.id.et_end_time;
      EditText etEndTime = rootView.findViewById(id);
      if (etEndTime == null) {
        break missingId;
      }

      id = R.id.et_line_distance;
      EditText etLineDistance = rootView.findViewById(id);
      if (etLineDistance == null) {
        break missingId;
      }

      id = R.id.et_line_width;
      EditText etLineWidth = rootView.findViewById(id);
      if (etLineWidth == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_start_distance;
      EditText etStartDistance = rootView.findViewById(id);
      if (etStartDistance == null) {
        break missingId;
      }

      id = R.id.iv_save_folder;
      ImageView ivSaveFolder = rootView.findViewById(id);
      if (ivSaveFolder == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rl_save_folder;
      RelativeLayout rlSaveFolder = rootView.findViewById(id);
      if (rlSaveFolder == null) {
        break missingId;
      }

      id = R.id.rl_start_distance;
      RelativeLayout rlStartDistance = rootView.findViewById(id);
      if (rlStartDistance == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_distance_title;
      TextView tvDistanceTitle = rootView.findViewById(id);
      if (tvDistanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_end_time_title;
      TextView tvEndTimeTitle = rootView.findViewById(id);
      if (tvEndTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_line_color;
      TextView tvLineColor = rootView.findViewById(id);
      if (tvLineColor == null) {
        break missingId;
      }

      id = R.id.tv_line_type;
      TextView tvLineType = rootView.findViewById(id);
      if (tvLineType == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_save_folder;
      TextView tvSaveFolder = rootView.findViewById(id);
      if (tvSaveFolder == null) {
        break missingId;
      }

      id = R.id.tv_save_title;
      TextView tvSaveTitle = rootView.findViewById(id);
      if (tvSaveTitle == null) {
        break missingId;
      }

      id = R.id.tv_start_distance;
      TextView tvStartDistance = rootView.findViewById(id);
      if (tvStartDistance == null) {
        break missingId;
      }

      id = R.id.tv_update_pile;
      TextView tvUpdatePile = rootView.findViewById(id);
      if (tvUpdatePile == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded. The cast requires the root itself to
      // be a ConstraintLayout.
      return new FragmentHighwayLineEditBinding((ConstraintLayout) rootView, etBeginTime, etDesc,
          etDesc2, etEndTime, etLineDistance, etLineWidth, etName, etStartDistance, ivSaveFolder,
          llBottom, rlSaveFolder, rlStartDistance, titleView, tvDelete, tvDistanceTitle,
          tvEndTimeTitle, tvLineColor, tvLineType, tvSave, tvSaveFolder, tvSaveTitle,
          tvStartDistance, tvUpdatePile);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows
    // the layout's id name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
