/*
 * Gives typed access to the map screen's controls in the layout_map_model layout: nine TextView
 * buttons, three ImageViews, a guideline and a LinearLayout row. The inflate overloads create the
 * tree and delegate to bind, which checks all fourteen ids in declaration order and builds the
 * instance only when each is present; otherwise it throws naming the first absent id. Callers then
 * read the final fields instead of searching the tree again.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

/**
* A view binding for {@link android.view.View} tied to a layout resource file.
*/
public final class LayoutMapModelBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it, and every field below
   * is found inside its subtree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView btnDataList;

  @NonNull
  public final TextView btnDetail;

  @NonNull
  public final TextView btnExplain;

  @NonNull
  public final TextView btnFollowLocation;

  @NonNull
  public final TextView btnOverlay;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final TextView btnShowName;

  @NonNull
  public final TextView btnSwitchMapType;

  /**
   * The zoom controls are ImageViews, unlike the TextView buttons above, so a view with this id of
   * another class makes bind fail with ClassCastException rather than being skipped.
   */
  @NonNull
  public final ImageView btnZoomIn;

  @NonNull
  public final ImageView btnZoomOut;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llToolbarsTopRight;

  private LayoutMapModelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAdd,
      @NonNull TextView btnDataList, @NonNull TextView btnDetail, @NonNull TextView btnExplain,
      @NonNull TextView btnFollowLocation, @NonNull TextView btnOverlay,
      @NonNull TextView btnSearch, @NonNull TextView btnShowName,
      @NonNull TextView btnSwitchMapType, @NonNull ImageView btnZoomIn,
      @NonNull ImageView btnZoomOut, @NonNull Guideline guidelineCenter, @NonNull ImageView ivBack,
      @NonNull LinearLayout llToolbarsTopRight) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnDataList = btnDataList;
    this.btnDetail = btnDetail;
    this.btnExplain = btnExplain;
    this.btnFollowLocation = btnFollowLocation;
    this.btnOverlay = btnOverlay;
    this.btnSearch = btnSearch;
    this.btnShowName = btnShowName;
    this.btnSwitchMapType = btnSwitchMapType;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
    this.guidelineCenter = guidelineCenter;
    this.ivBack = ivBack;
    this.llToolbarsTopRight = llToolbarsTopRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout parameters are created for the root and nothing is
    // attached; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when parent is given, so parent only shapes layout parameters;
    // addView below does the attaching and fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_map_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapModelBinding bind(@NonNull View rootView) {
    // Records the id of the current lookup; after a break it names the first missing view, so for
    // a layout lacking btn_search the six earlier lookups succeed, btn_search is reported and
    // later ids go unchecked.
    int id;
    missingId: {
      id = R.id.btn_add;
      TextView btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_data_list;
      TextView btnDataList = rootView.findViewById(id);
      if (btnDataList == null) {
        break missingId;
      }

      id = R.id.btn_detail;
      TextView btnDetail = rootView.findViewById(id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.btn_explain;
      TextView btnExplain = rootView.findViewById(id);
      if (btnExplain == null) {
        break missingId;
      }

      id = R.id.btn_follow_location;
      TextView btnFollowLocation = rootView.findViewById(id);
      if (btnFollowLocation == null) {
        break missingId;
      }

      id = R.id.btn_overlay;
      TextView btnOverlay = rootView.findViewById(id);
      if (btnOverlay == null) {
        break missingId;
      }

      id = R.id.btn_search;
      TextView btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_show_name;
      TextView btnShowName = rootView.findViewById(id);
      if (btnShowName == null) {
        break missingId;
      }

      id = R.id.btn_switch_map_type;
      TextView btnSwitchMapType = rootView.findViewById(id);
      if (btnSwitchMapType == null) {
        break missingId;
      }

      id = R.id.btn_zoom_in;
      ImageView btnZoomIn = rootView.findViewById(id);
      if (btnZoomIn == null) {
        break missingId;
      }

      id = R.id.btn_zoom_out;
      ImageView btnZoomOut = rootView.findViewById(id);
      if (btnZoomOut == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      Guideline guidelineCenter = rootView.findViewById(id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_toolbars_top_right;
      LinearLayout llToolbarsTopRight = rootView.findViewById(id);
      if (llToolbarsTopRight == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed, so the constructor never receives null.
      return new LayoutMapModelBinding((ConstraintLayout) rootView, btnAdd, btnDataList, btnDetail,
          btnExplain, btnFollowLocation, btnOverlay, btnSearch, btnShowName, btnSwitchMapType,
          btnZoomIn, btnZoomOut, guidelineCenter, ivBack, llToolbarsTopRight);
    }
    // Builds the message from the full resource name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
