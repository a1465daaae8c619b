/*
 * Binds the views of the activity_product_map layout to typed, final fields, so callers skip
 * repeated lookups and casts. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated tree to bind. Both paths end in bind, which looks up every
 * listed id and wraps the included marker-info view in its own binding before it calls the private
 * constructor. Because every lookup must succeed before an instance exists, each public field is
 * non-null once construction returns. A missing id stops construction with a NullPointerException
 * that names that id.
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

public final class ActivityProductMapBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot. bind casts the view it
   * receives to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnAddChanger;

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
   * Holds a binding rather than a view: bind builds it from the view with id ll_pop_marker_info,
   * and callers reach the views inside that include through it.
   */
  @NonNull
  public final LayoutHighMarkerInfoBinding llPopMarkerInfo;

  /**
   * bind casts to MapViewFix, so a view of another class under the id mapView makes bind throw
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final MapViewFix mapView;

  @NonNull
  public final Guideline navigationGuideline;

  @NonNull
  public final Guideline toolbarTopGuideline;

  @NonNull
  public final TextView tvVisiableListLable;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   * Arguments must keep the order used in the call in bind, since many share a type (ten
   * ConstraintLayouts in a row) and a swap would still compile.
   */
  private ActivityProductMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnAddChanger, @NonNull ConstraintLayout btnAddPole,
      @NonNull ConstraintLayout btnDataList, @NonNull ConstraintLayout btnFollowLocation,
      @NonNull ConstraintLayout btnMoveCancel, @NonNull ConstraintLayout btnMoveFinish,
      @NonNull ConstraintLayout btnSwitchMapType, @NonNull ConstraintLayout btnVisiableList,
      @NonNull ConstraintLayout btnZoomIn, @NonNull ConstraintLayout btnZoomOut,
      @NonNull ConstraintLayout clToolsPenal, @NonNull Guideline guidelineCenter,
      @NonNull ImageView ivDataListIcon, @NonNull ImageView ivFollowIcon,
      @NonNull ImageView ivVisiableListIcon, @NonNull ImageView layoutStatusBarBack,
      @NonNull LinearLayout llMoveFinishBar, @NonNull LayoutHighMarkerInfoBinding llPopMarkerInfo,
      @NonNull MapViewFix mapView, @NonNull Guideline navigationGuideline,
      @NonNull Guideline toolbarTopGuideline, @NonNull TextView tvVisiableListLable) {
    this.rootView = rootView;
    this.btnAddChanger = btnAddChanger;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, the top of the tree to attach to a
    // window or parent.
    return rootView;
  }

  @NonNull
  public static ActivityProductMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach and adds the root itself below. Passing parent still lets the
    // inflater build layout params that match that parent.
    View root = inflater.inflate(R.layout.activity_product_map, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // findViewById searches only the root's own subtree, so attaching first does not change which
    // views bind finds.
    return bind(root);
  }

  /**
   * Looks up each required id in a fixed order. The first lookup that returns null leaves the
   * labeled block, skips construction and reaches the throw at the end. findViewById searches
   * rootView itself and all its descendants, so an id may sit at any depth.
   */
  @NonNull
  public static ActivityProductMapBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    // The labeled block works as a forward jump: break leaves it, and success returns from inside
    // it, so the code after the block runs only on failure.
    missingId: {
      // Each lookup stores its id before searching, so when a break happens, id still names the
      // view that failed.
      id = R.id.btn_add_changer;
      ConstraintLayout btnAddChanger = (ConstraintLayout) rootView.findViewById(id);
      if (btnAddChanger == null) {
        break missingId;
      }

      id = R.id.btn_add_pole;
      ConstraintLayout btnAddPole = (ConstraintLayout) rootView.findViewById(id);
      if (btnAddPole == null) {
        break missingId;
      }

      id = R.id.btn_data_list;
      ConstraintLayout btnDataList = (ConstraintLayout) rootView.findViewById(id);
      if (btnDataList == null) {
        break missingId;
      }

      id = R.id.btn_follow_location;
      ConstraintLayout btnFollowLocation = (ConstraintLayout) rootView.findViewById(id);
      if (btnFollowLocation == null) {
        break missingId;
      }

      id = R.id.btn_move_cancel;
      ConstraintLayout btnMoveCancel = (ConstraintLayout) rootView.findViewById(id);
      if (btnMoveCancel == null) {
        break missingId;
      }

      id = R.id.btn_move_finish;
      ConstraintLayout btnMoveFinish = (ConstraintLayout) rootView.findViewById(id);
      if (btnMoveFinish == null) {
        break missingId;
      }

      id = R.id.btn_switch_map_type;
      ConstraintLayout btnSwitchMapType = (ConstraintLayout) rootView.findViewById(id);
      if (btnSwitchMapType == null) {
        break missingId;
      }

      id = R.id.btn_visiable_list;
      ConstraintLayout btnVisiableList = (ConstraintLayout) rootView.findViewById(id);
      if (btnVisiableList == null) {
        break missingId;
      }

      id = R.id.btn_zoom_in;
      ConstraintLayout btnZoomIn = (ConstraintLayout) rootView.findViewById(id);
      if (btnZoomIn == null) {
        break missingId;
      }

      id = R.id.btn_zoom_out;
      ConstraintLayout btnZoomOut = (ConstraintLayout) rootView.findViewById(id);
      if (btnZoomOut == null) {
        break missingId;
      }

      id = R.id.cl_tools_penal;
      ConstraintLayout clToolsPenal = (ConstraintLayout) rootView.findViewById(id);
      if (clToolsPenal == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      Guideline guidelineCenter = (Guideline) rootView.findViewById(id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.iv_data_list_icon;
      ImageView ivDataListIcon = (ImageView) rootView.findViewById(id);
      if (ivDataListIcon == null) {
        break missingId;
      }

      id = R.id.iv_follow_icon;
      ImageView ivFollowIcon = (ImageView) rootView.findViewById(id);
      if (ivFollowIcon == null) {
        break missingId;
      }

      id = R.id.iv_visiable_list_icon;
      ImageView ivVisiableListIcon = (ImageView) rootView.findViewById(id);
      if (ivVisiableListIcon == null) {
        break missingId;
      }

      id = R.id.layout_status_bar_back;
      ImageView layoutStatusBarBack = (ImageView) rootView.findViewById(id);
      if (layoutStatusBarBack == null) {
        break missingId;
      }

      id = R.id.ll_move_finish_bar;
      LinearLayout llMoveFinishBar = (LinearLayout) rootView.findViewById(id);
      if (llMoveFinishBar == null) {
        break missingId;
      }

      id = R.id.ll_pop_marker_info;
      // Looked up as a plain View because the include is wrapped rather than cast. This null check
      // covers only the include's root, and the views inside it are left to the nested bind on the
      // next line.
      View llPopMarkerInfo = rootView.findViewById(id);
      if (llPopMarkerInfo == null) {
        break missingId;
      }
      // Built before the remaining lookups, so any exception from this nested bind escapes before
      // mapView and the later ids are checked.
      LayoutHighMarkerInfoBinding binding_llPopMarkerInfo = LayoutHighMarkerInfoBinding.bind(llPopMarkerInfo);

      id = R.id.mapView;
      MapViewFix mapView = (MapViewFix) rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.navigation_guideline;
      Guideline navigationGuideline = (Guideline) rootView.findViewById(id);
      if (navigationGuideline == null) {
        break missingId;
      }

      id = R.id.toolbar_top_guideline;
      Guideline toolbarTopGuideline = (Guideline) rootView.findViewById(id);
      if (toolbarTopGuideline == null) {
        break missingId;
      }

      id = R.id.tv_visiable_list_lable;
      TextView tvVisiableListLable = (TextView) rootView.findViewById(id);
      if (tvVisiableListLable == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeed. rootView is cast here, so a root that is not a
      // ConstraintLayout shows up as a ClassCastException only after every lookup has passed.
      return new ActivityProductMapBinding((ConstraintLayout) rootView, btnAddChanger, btnAddPole,
          btnDataList, btnFollowLocation, btnMoveCancel, btnMoveFinish, btnSwitchMapType,
          btnVisiableList, btnZoomIn, btnZoomOut, clToolsPenal, guidelineCenter, ivDataListIcon,
          ivFollowIcon, ivVisiableListIcon, layoutStatusBarBack, llMoveFinishBar,
          binding_llPopMarkerInfo, mapView, navigationGuideline, toolbarTopGuideline,
          tvVisiableListLable);
    }
    // Turns the numeric id into its full resource name. For example, if btn_add_pole is the first
    // absent view, the message reads "Missing required view with ID: <package>:id/btn_add_pole".
    // This String local is separate from the block label of the same name, since Java keeps labels
    // and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a layout that lacks an id fails at bind time
    // rather than later through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
