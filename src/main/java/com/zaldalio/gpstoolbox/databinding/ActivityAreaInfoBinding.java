/*
 * Collects the views of the area info screen into one object, so callers reach each widget through
 * a typed final field instead of repeating findViewById. An instance comes from either inflate
 * overload or from bind on a root that is already inflated. Both inflate paths end in bind, which
 * finds every required id, fails on the first one absent, and passes the results to the private
 * constructor. Each field is set once there, so a binding that exists holds all twenty-eight child
 * views plus the root.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; because the
 * constructor is private, only the static methods below can create an instance.
 */
public final class ActivityAreaInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is a RelativeLayout because bind casts the
   * root it is given to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnEdit;

  @NonNull
  public final LinearLayout btnExportGPX;

  @NonNull
  public final LinearLayout btnExportKml;

  @NonNull
  public final LinearLayout btnViewMap;

  /**
   * Looked up by the fragment_root id like any other child; nothing in bind requires it to be the
   * same object as rootView.
   */
  @NonNull
  public final RelativeLayout fragmentRoot;

  @NonNull
  public final HorizontalScrollView horizontalScrollView1;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final ImageView ivCenterPointIcon;

  @NonNull
  public final LinearLayout layoutImages;

  @NonNull
  public final LinearLayout listFooter;

  @NonNull
  public final LinearLayout llAreaMarkerSizeParent;

  @NonNull
  public final LinearLayout llLog;

  @NonNull
  public final ProgressBar progressBarInfo;

  @NonNull
  public final ConstraintLayout rlayoutTop;

  @NonNull
  public final RecyclerView rvDesc;

  @NonNull
  public final RecyclerView rvLog;

  /**
   * A Guideline only positions other views inside a ConstraintLayout and draws nothing, yet bind
   * still treats it as required and fails if it is absent.
   */
  @NonNull
  public final Guideline toolbarTopGuideline;

  @NonNull
  public final TextView tvAlt;

  @NonNull
  public final TextView tvBeginTime;

  @NonNull
  public final TextView tvCenterPoint;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvLen;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSiteCount;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as plain View, so callers get only the base View methods and must cast to use anything
   * more specific.
   */
  @NonNull
  public final View vEdit;

  /**
   * Only stores references; every null check has already passed in bind before this runs, which is
   * why each parameter can carry NonNull.
   */
  private ActivityAreaInfoBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnEdit,
      @NonNull LinearLayout btnExportGPX, @NonNull LinearLayout btnExportKml,
      @NonNull LinearLayout btnViewMap, @NonNull RelativeLayout fragmentRoot,
      @NonNull HorizontalScrollView horizontalScrollView1, @NonNull ImageView imgView,
      @NonNull ImageView ivCenterPointIcon, @NonNull LinearLayout layoutImages,
      @NonNull LinearLayout listFooter, @NonNull LinearLayout llAreaMarkerSizeParent,
      @NonNull LinearLayout llLog, @NonNull ProgressBar progressBarInfo,
      @NonNull ConstraintLayout rlayoutTop, @NonNull RecyclerView rvDesc, @NonNull RecyclerView rvLog,
      @NonNull Guideline toolbarTopGuideline, @NonNull TextView tvAlt, @NonNull TextView tvBeginTime,
      @NonNull TextView tvCenterPoint, @NonNull TextView tvCount, @NonNull TextView tvDesc,
      @NonNull TextView tvEndTime, @NonNull TextView tvLen, @NonNull TextView tvName,
      @NonNull TextView tvSiteCount, @NonNull TextView tvTime, @NonNull View vEdit) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnExportGPX = btnExportGPX;
    this.btnExportKml = btnExportKml;
    this.btnViewMap = btnViewMap;
    this.fragmentRoot = fragmentRoot;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.imgView = imgView;
    this.ivCenterPointIcon = ivCenterPointIcon;
    this.layoutImages = layoutImages;
    this.listFooter = listFooter;
    this.llAreaMarkerSizeParent = llAreaMarkerSizeParent;
    this.llLog = llLog;
    this.progressBarInfo = progressBarInfo;
    this.rlayoutTop = rlayoutTop;
    this.rvDesc = rvDesc;
    this.rvLog = rvLog;
    this.toolbarTopGuideline = toolbarTopGuideline;
    this.tvAlt = tvAlt;
    this.tvBeginTime = tvBeginTime;
    this.tvCenterPoint = tvCenterPoint;
    this.tvCount = tvCount;
    this.tvDesc = tvDesc;
    this.tvEndTime = tvEndTime;
    this.tvLen = tvLen;
    this.tvName = tvName;
    this.tvSiteCount = tvSiteCount;
    this.tvTime = tvTime;
    this.vEdit = vEdit;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the returned root has no parent and the caller
   * must place it in a view hierarchy itself.
   */
  @NonNull
  public static ActivityAreaInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must not be null when attachToParent is true, because parent.addView is
   * then called on it directly.
   */
  @NonNull
  public static ActivityAreaInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachToRoot false lets the inflater build layout params for
    // the root that suit the parent's type, without adding the root to it yet.
    View root = inflater.inflate(R.layout.activity_area_info, parent, false);
    // Attaching by hand after inflation keeps the return value equal to the layout's own root;
    // with attachToRoot true the inflater would return the parent instead, and bind would search
    // the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths go through bind, so a layout that lacks a required id fails at inflation
    // time rather than on first use of a field.
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and builds the binding only if every one is
   * found. Otherwise it throws, naming the first id that is absent. findViewById searches rootView
   * and all of its descendants. A root from some other layout fails at the first id it lacks, or
   * at the cast if all ids exist but the root is not a RelativeLayout.
   */
  @NonNull
  public static ActivityAreaInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break jumps past the rest of this block to the error code below, with id still holding
    // the value just looked up. For example, if btnEdit and btnExportGPX are found but
    // btnExportKml is not, id equals R.id.btnExportKml when control lands after the block.
    missingId: {
      id = R.id.btnEdit;
      LinearLayout btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnExportGPX;
      LinearLayout btnExportGPX = rootView.findViewById(id);
      if (btnExportGPX == null) {
        break missingId;
      }

      id = R.id.btnExportKml;
      LinearLayout btnExportKml = rootView.findViewById(id);
      if (btnExportKml == null) {
        break missingId;
      }

      id = R.id.btnViewMap;
      LinearLayout btnViewMap = rootView.findViewById(id);
      if (btnViewMap == null) {
        break missingId;
      }

      // Resource ids keep the layout's underscores while the fields use camel case, so
      // fragment_root is stored in fragmentRoot. The id constant and the field name must each be
      // kept in step with the layout.
      id = R.id.fragment_root;
      RelativeLayout fragmentRoot = rootView.findViewById(id);
      if (fragmentRoot == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView1;
      HorizontalScrollView horizontalScrollView1 = rootView.findViewById(id);
      if (horizontalScrollView1 == null) {
        break missingId;
      }

      id = R.id.imgView;
      ImageView imgView = rootView.findViewById(id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.ivCenterPointIcon;
      ImageView ivCenterPointIcon = rootView.findViewById(id);
      if (ivCenterPointIcon == null) {
        break missingId;
      }

      id = R.id.layoutImages;
      LinearLayout layoutImages = rootView.findViewById(id);
      if (layoutImages == null) {
        break missingId;
      }

      id = R.id.listFooter;
      LinearLayout listFooter = rootView.findViewById(id);
      if (listFooter == null) {
        break missingId;
      }

      id = R.id.ll_area_marker_size_parent;
      LinearLayout llAreaMarkerSizeParent = rootView.findViewById(id);
      if (llAreaMarkerSizeParent == null) {
        break missingId;
      }

      id = R.id.ll_log;
      LinearLayout llLog = rootView.findViewById(id);
      if (llLog == null) {
        break missingId;
      }

      id = R.id.progressBarInfo;
      ProgressBar progressBarInfo = rootView.findViewById(id);
      if (progressBarInfo == null) {
        break missingId;
      }

      id = R.id.rlayoutTop;
      ConstraintLayout rlayoutTop = rootView.findViewById(id);
      if (rlayoutTop == null) {
        break missingId;
      }

      id = R.id.rv_desc;
      RecyclerView rvDesc = rootView.findViewById(id);
      if (rvDesc == null) {
        break missingId;
      }

      id = R.id.rv_log;
      RecyclerView rvLog = rootView.findViewById(id);
      if (rvLog == null) {
        break missingId;
      }

      id = R.id.toolbar_top_guideline;
      Guideline toolbarTopGuideline = rootView.findViewById(id);
      if (toolbarTopGuideline == null) {
        break missingId;
      }

      id = R.id.tvAlt;
      TextView tvAlt = rootView.findViewById(id);
      if (tvAlt == null) {
        break missingId;
      }

      id = R.id.tvBeginTime;
      TextView tvBeginTime = rootView.findViewById(id);
      if (tvBeginTime == null) {
        break missingId;
      }

      id = R.id.tvCenterPoint;
      TextView tvCenterPoint = rootView.findViewById(id);
      if (tvCenterPoint == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvLen;
      TextView tvLen = rootView.findViewById(id);
      if (tvLen == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSiteCount;
      TextView tvSiteCount = rootView.findViewById(id);
      if (tvSiteCount == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vEdit;
      View vEdit = rootView.findViewById(id);
      if (vEdit == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. If the layout's root element is not a
      // RelativeLayout, this cast throws ClassCastException instead of the missing-view error.
      return new ActivityAreaInfoBinding((RelativeLayout) rootView, btnEdit, btnExportGPX,
          btnExportKml, btnViewMap, fragmentRoot, horizontalScrollView1, imgView, ivCenterPointIcon,
          layoutImages, listFooter, llAreaMarkerSizeParent, llLog, progressBarInfo, rlayoutTop,
          rvDesc, rvLog, toolbarTopGuideline, tvAlt, tvBeginTime, tvCenterPoint, tvCount, tvDesc,
          tvEndTime, tvLen, tvName, tvSiteCount, tvTime, vEdit);
    }
    // getResourceName turns the numeric id into its package-qualified name, for example
    // com.zaldalio.gpstoolbox:id/btnEdit, so the message names the view instead of showing a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever receives a partly filled binding, which keeps the NonNull
    // return type true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
