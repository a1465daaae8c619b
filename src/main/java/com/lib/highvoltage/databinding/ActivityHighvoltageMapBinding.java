/*
 * Binds the views of the activity_highvoltage_map layout to typed, non-null fields, so the map
 * screen can reach its buttons, icons, guidelines and map widget directly. Both inflate overloads
 * funnel into bind, which resolves each view by ID in a fixed order, turns the included
 * marker-info layout into a nested binding and passes everything to the private constructor. A
 * missing view aborts binding with an exception naming its ID; otherwise the result holds only
 * references into the tree returned by getRoot.
 */
package com.lib.highvoltage.databinding;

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

import com.lib.highvoltage.R;

import org.osmdroid.views.MapViewFix;

/**
 * 高压地图界面
 * 布局文件：activity_highvoltage_map.xml
 */
public final class ActivityHighvoltageMapBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a ConstraintLayout; bind casts the given root to this
   * type, so the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The btn fields are ConstraintLayout containers, not Button widgets, and each lookup in bind
   * expects exactly that class.
   */
  @NonNull
  public final ConstraintLayout btnAddChanger;

  @NonNull
  public final ConstraintLayout btnAddCustomer;

  @NonNull
  public final ConstraintLayout btnAddPole;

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

  /**
   * Guidelines are ConstraintLayout helper views that are not drawn, yet they are bound like any
   * other view, so removing one from the layout makes bind fail.
   */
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
   * Nested binding built from the view with ID ll_pop_marker_info, giving typed access to that
   * included layout's children instead of a raw view.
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

  /**
   * Private so instances come only from bind after all lookups succeeded; it stores references
   * without further checks.
   */
  private ActivityHighvoltageMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnAddChanger, @NonNull ConstraintLayout btnAddCustomer,
      @NonNull ConstraintLayout btnAddPole, @NonNull ConstraintLayout btnDataList,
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
    this.btnAddChanger = btnAddChanger;
    this.btnAddCustomer = btnAddCustomer;
    this.btnAddPole = btnAddPole;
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

  /**
   * Returns the root that bind received, not any parent passed to inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHighvoltageMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHighvoltageMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent, if any, only supplies LayoutParams and the
    // call returns the inflated root itself. Attaching is then done by hand with addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_highvoltage_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root may hold these IDs at any depth, since findViewById searches the root and all
   * descendants; the root itself must be a ConstraintLayout.
   */
  @NonNull
  public static ActivityHighvoltageMapBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its ID.
    int id;
    // Each break leaves id holding the ID whose lookup just failed. Example: if btn_add_changer
    // and btn_add_customer are found but btn_add_pole is not, id is R.id.btn_add_pole when control
    // reaches the throw.
    missingId: {
      id = R.id.btn_add_changer;
      ConstraintLayout btnAddChanger = rootView.findViewById(id);
      if (btnAddChanger == null) {
        break missingId;
      }

      id = R.id.btn_add_customer;
      ConstraintLayout btnAddCustomer = rootView.findViewById(id);
      if (btnAddCustomer == null) {
        break missingId;
      }

      id = R.id.btn_add_pole;
      ConstraintLayout btnAddPole = rootView.findViewById(id);
      if (btnAddPole == null) {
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
      // The typed assignment casts the result, so a view with this ID that is not a Guideline
      // raises ClassCastException rather than the missing-view error.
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

      id =  R.id.layout_status_bar_back;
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
      // The include is looked up as a plain View first; only after it proves non-null is it passed
      // to the nested binding's bind.
      View llPopMarkerInfo = rootView.findViewById(id);
      if (llPopMarkerInfo == null) {
        break missingId;
      }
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

      id =  R.id.toolbar_top_guideline;
      Guideline toolbarTopGuideline = rootView.findViewById(id);
      if (toolbarTopGuideline == null) {
        break missingId;
      }

      id = R.id.tv_visiable_list_lable;
      TextView tvVisiableListLable = rootView.findViewById(id);
      if (tvVisiableListLable == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeed; the cast of rootView throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityHighvoltageMapBinding((ConstraintLayout) rootView, btnAddChanger,
          btnAddCustomer, btnAddPole, btnDataList, btnFollowLocation, btnMoveCancel, btnMoveFinish,
          btnSwitchMapType, btnVisiableList, btnZoomIn, btnZoomOut, clToolsPenal, guidelineCenter,
          ivDataListIcon, ivFollowIcon, ivVisiableListIcon, layoutStatusBarBack, llMoveFinishBar,
          binding_llPopMarkerInfo, mapView, navigationGuideline, toolbarTopGuideline, tvVisiableListLable);
    }
    // The numeric ID is turned into its full package:type/entry name for the message. Only the
    // earliest missing view in lookup order is named, even if later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null ensures no partially built binding reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
