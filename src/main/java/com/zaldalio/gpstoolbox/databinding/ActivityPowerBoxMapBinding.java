/*
 * Binds the views of the activity_power_box_map layout into one object of typed, final fields: the
 * map view, a set of ConstraintLayout buttons, icon and label views, guidelines, a move-finish bar
 * and a nested binding for the marker info panel. Callers either inflate the layout through one of
 * the inflate overloads, which both end in bind, or pass an already inflated tree straight to
 * bind. bind looks up every view by id in a fixed order and builds the object only when all of
 * them are found. Otherwise it throws, naming the first id that was missing.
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
import com.lib.highvoltage.databinding.LayoutHighMarkerInfoBinding;

import org.osmdroid.views.MapViewFix;

/**
 * Instances are immutable: every field is final and is set once by the private constructor, so a
 * field keeps referring to the same view for the life of the binding.
 */
public final class ActivityPowerBoxMapBinding implements ViewBinding {
  /**
   * Held privately and reached only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnAddPowerbox;

  @NonNull
  public final ConstraintLayout btnDataList;

  @NonNull
  public final ConstraintLayout btnFollowLocation;

  @NonNull
  public final ConstraintLayout btnMoveCancel;

  @NonNull
  public final ConstraintLayout btnMoveFinish;

  @NonNull
  public final ConstraintLayout btnSwitchMapType;

  @NonNull
  public final ConstraintLayout btnVisiableList;

  @NonNull
  public final ConstraintLayout btnZoomIn;

  @NonNull
  public final ConstraintLayout btnZoomOut;

  @NonNull
  public final ConstraintLayout clToolsPenal;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final ImageView ivDataListIcon;

  @NonNull
  public final ImageView ivFollowIcon;

  @NonNull
  public final ImageView ivVisiableListIcon;

  @NonNull
  public final ImageView layoutStatusBarBack;

  @NonNull
  public final LinearLayout llMoveFinishBar;

  /**
   * Unlike the other fields this is a binding, not a view; its own fields give access to the views
   * inside the marker info layout found under ll_pop_marker_info.
   */
  @NonNull
  public final LayoutHighMarkerInfoBinding llPopMarkerInfo;

  @NonNull
  public final MapViewFix mapView;

  @NonNull
  public final Guideline navigationGuideline;

  @NonNull
  public final Guideline toolbarTopGuideline;

  @NonNull
  public final TextView tvVisiableListLable;

  private ActivityPowerBoxMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnAddPowerbox, @NonNull ConstraintLayout btnDataList,
      @NonNull ConstraintLayout btnFollowLocation, @NonNull ConstraintLayout btnMoveCancel,
      @NonNull ConstraintLayout btnMoveFinish, @NonNull ConstraintLayout btnSwitchMapType,
      @NonNull ConstraintLayout btnVisiableList, @NonNull ConstraintLayout btnZoomIn,
      @NonNull ConstraintLayout btnZoomOut, @NonNull ConstraintLayout clToolsPenal,
      @NonNull Guideline guidelineCenter, @NonNull ImageView ivDataListIcon,
      @NonNull ImageView ivFollowIcon, @NonNull ImageView ivVisiableListIcon,
      @NonNull ImageView layoutStatusBarBack, @NonNull LinearLayout llMoveFinishBar,
      @NonNull LayoutHighMarkerInfoBinding llPopMarkerInfo, @NonNull MapViewFix mapView,
      @NonNull Guideline navigationGuideline, @NonNull Guideline toolbarTopGuideline,
      @NonNull TextView tvVisiableListLable) {
    this.rootView = rootView;
    this.btnAddPowerbox = btnAddPowerbox;
    this.btnDataList = btnDataList;
    this.btnFollowLocation = btnFollowLocation;
    this.btnMoveCancel = btnMoveCancel;
    this.btnMoveFinish = btnMoveFinish;
    this.btnSwitchMapType = btnSwitchMapType;
    this.btnVisiableList = btnVisiableList;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
    this.clToolsPenal = clToolsPenal;
    this.guidelineCenter = guidelineCenter;
    this.ivDataListIcon = ivDataListIcon;
    this.ivFollowIcon = ivFollowIcon;
    this.ivVisiableListIcon = ivVisiableListIcon;
    this.layoutStatusBarBack = layoutStatusBarBack;
    this.llMoveFinishBar = llMoveFinishBar;
    this.llPopMarkerInfo = llPopMarkerInfo;
    this.mapView = mapView;
    this.navigationGuideline = navigationGuideline;
    this.toolbarTopGuideline = toolbarTopGuideline;
    this.tvVisiableListLable = tvVisiableListLable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the result is a detached view tree that the
   * caller must place itself.
   */
  @NonNull
  public static ActivityPowerBoxMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPowerBoxMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attach set it would return the
    // parent instead of the new root. Attaching is done by hand below, so bind still receives the
    // layout's own root. Passing parent still lets the root's layout parameters be built for that
    // parent's type.
    View root = inflater.inflate(R.layout.activity_power_box_map, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that holds these ids, whether freshly inflated or built elsewhere.
   * rootView itself must be a ConstraintLayout, since it is cast to one once all lookups succeed.
   */
  @NonNull
  public static ActivityPowerBoxMapBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the block
    // and its resource name is reported.
    int id;
    // id always holds the last id tried, so when a break leaves the block it still names the view
    // that was not found.
    missingId: {
      id = R.id.btn_add_powerbox;
      ConstraintLayout btnAddPowerbox = rootView.findViewById(id);
      if (btnAddPowerbox == null) {
        break missingId;
      }

      id = R.id.btn_data_list;
      ConstraintLayout btnDataList = rootView.findViewById(id);
      if (btnDataList == null) {
        break missingId;
      }

      id = R.id.btn_follow_location;
      ConstraintLayout btnFollowLocation = rootView.findViewById(id);
      if (btnFollowLocation == null) {
        break missingId;
      }

      id = R.id.btn_move_cancel;
      ConstraintLayout btnMoveCancel = rootView.findViewById(id);
      if (btnMoveCancel == null) {
        break missingId;
      }

      id = R.id.btn_move_finish;
      ConstraintLayout btnMoveFinish = rootView.findViewById(id);
      if (btnMoveFinish == null) {
        break missingId;
      }

      id = R.id.btn_switch_map_type;
      ConstraintLayout btnSwitchMapType = rootView.findViewById(id);
      if (btnSwitchMapType == null) {
        break missingId;
      }

      id = R.id.btn_visiable_list;
      ConstraintLayout btnVisiableList = rootView.findViewById(id);
      if (btnVisiableList == null) {
        break missingId;
      }

      id = R.id.btn_zoom_in;
      ConstraintLayout btnZoomIn = rootView.findViewById(id);
      if (btnZoomIn == null) {
        break missingId;
      }

      id = R.id.btn_zoom_out;
      ConstraintLayout btnZoomOut = rootView.findViewById(id);
      if (btnZoomOut == null) {
        break missingId;
      }

      id = R.id.cl_tools_penal;
      ConstraintLayout clToolsPenal = rootView.findViewById(id);
      if (clToolsPenal == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      Guideline guidelineCenter = rootView.findViewById(id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.iv_data_list_icon;
      ImageView ivDataListIcon = rootView.findViewById(id);
      if (ivDataListIcon == null) {
        break missingId;
      }

      id = R.id.iv_follow_icon;
      ImageView ivFollowIcon = rootView.findViewById(id);
      if (ivFollowIcon == null) {
        break missingId;
      }

      id = R.id.iv_visiable_list_icon;
      ImageView ivVisiableListIcon = rootView.findViewById(id);
      if (ivVisiableListIcon == null) {
        break missingId;
      }

      id = R.id.layout_status_bar_back;
      ImageView layoutStatusBarBack = rootView.findViewById(id);
      if (layoutStatusBarBack == null) {
        break missingId;
      }

      id = R.id.ll_move_finish_bar;
      LinearLayout llMoveFinishBar = rootView.findViewById(id);
      if (llMoveFinishBar == null) {
        break missingId;
      }

      id = R.id.ll_pop_marker_info;
      View llPopMarkerInfo = rootView.findViewById(id);
      if (llPopMarkerInfo == null) {
        break missingId;
      }
      // The view found under ll_pop_marker_info is the root of the included layout. It is handed
      // to the nested binding, which looks up the views inside it.
      LayoutHighMarkerInfoBinding binding_llPopMarkerInfo = LayoutHighMarkerInfoBinding.bind(llPopMarkerInfo);

      id = R.id.mapView;
      MapViewFix mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.navigation_guideline;
      Guideline navigationGuideline = rootView.findViewById(id);
      if (navigationGuideline == null) {
        break missingId;
      }

      id = R.id.toolbar_top_guideline;
      Guideline toolbarTopGuideline = rootView.findViewById(id);
      if (toolbarTopGuideline == null) {
        break missingId;
      }

      id = R.id.tv_visiable_list_lable;
      TextView tvVisiableListLable = rootView.findViewById(id);
      if (tvVisiableListLable == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups have returned views. The cast throws a
      // ClassCastException if the root is some other view type, and that check comes after the id
      // lookups, not before them.
      return new ActivityPowerBoxMapBinding((ConstraintLayout) rootView, btnAddPowerbox, btnDataList,
          btnFollowLocation, btnMoveCancel, btnMoveFinish, btnSwitchMapType, btnVisiableList,
          btnZoomIn, btnZoomOut, clToolsPenal, guidelineCenter, ivDataListIcon, ivFollowIcon,
          ivVisiableListIcon, layoutStatusBarBack, llMoveFinishBar, binding_llPopMarkerInfo, mapView,
          navigationGuideline, toolbarTopGuideline, tvVisiableListLable);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so for a missing map view the message ends in id/mapView rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
