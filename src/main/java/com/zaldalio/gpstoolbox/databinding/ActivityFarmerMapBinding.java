/*
 * Gives code typed references to the thirty-nine child views of the activity_farmer_map layout,
 * plus its root. One child is wrapped as a LayoutHighMarkerInfoBinding from the
 * com.lib.highvoltage package rather than exposed as a view. Control goes from an inflate
 * overload, or a direct call with an existing tree, into bind. bind looks up each id in a fixed
 * order, casts it to its declared type and stops at the first absent one. Only when all lookups
 * succeed does bind call the private constructor, so every public field of a returned instance is
 * non-null and belongs to the same tree as getRoot.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.lib.highvoltage.databinding.LayoutHighMarkerInfoBinding;

import org.osmdroid.views.MapViewFix;

public final class ActivityFarmerMapBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; all lookups searched this view and its
   * descendants, and getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  /**
   * Declared as a TextView, so callers see only TextView members; whatever the layout places at
   * btn_data_list must be a TextView or a subclass, or bind throws ClassCastException at its cast.
   * The same holds for the other TextView-typed btn_ fields.
   */
  @NonNull
  public final TextView btnDataList;

  @NonNull
  public final TextView btnDetail;

  @NonNull
  public final TextView btnExplain;

  @NonNull
  public final TextView btnFollowLocation;

  /**
   * A ConstraintLayout container rather than a button widget; this binding does not expose its
   * children, so anything inside it must be found from this reference.
   */
  @NonNull
  public final ConstraintLayout btnMoveCancel;

  @NonNull
  public final ConstraintLayout btnMoveFinish;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final TextView btnSwitchMapType;

  @NonNull
  public final TextView btnVisiableList;

  @NonNull
  public final ImageButton btnZoomIn;

  @NonNull
  public final ImageButton btnZoomOut;

  /**
   * Typed as TextView, so CompoundButton checked-state methods are not reachable through this
   * field without a further cast.
   */
  @NonNull
  public final TextView cbxShowName;

  @NonNull
  public final ConstraintLayout clToolsPenal;

  /**
   * Typed as TextView rather than EditText, so only the TextView API is available without a cast,
   * though the cast in bind accepts an EditText, since EditText extends TextView.
   */
  @NonNull
  public final TextView etLocation;

  /**
   * A ConstraintLayout Group: setting its visibility is applied to the views it references in the
   * layout, so hiding it can hide several siblings at once.
   */
  @NonNull
  public final Group groupBtn;

  /**
   * Guidelines only position other views and never show on screen, yet bind still requires each of
   * the three to exist.
   */
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final ImageButton ibCancel;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout layTop1;

  @NonNull
  public final ImageView layoutStatusBarBack;

  @NonNull
  public final LinearLayout llMoveFinishBar;

  /**
   * A binding, not a view; its inflated views are reached through this object, and its getRoot
   * gives the ll_pop_marker_info view itself.
   */
  @NonNull
  public final LayoutHighMarkerInfoBinding llPopMarkerInfo;

  @NonNull
  public final LinearLayout llToolbarsTopRight;

  @NonNull
  public final LinearLayout llTopBar;

  /**
   * Declared with the MapViewFix type, so the view at mapView must be that class or a subclass for
   * the cast in bind to pass.
   */
  @NonNull
  public final MapViewFix mapView;

  @NonNull
  public final Guideline navigationGuideline;

  /**
   * Unlike llPopMarkerInfo, this is a plain ConstraintLayout, so its children are not exposed
   * through this binding.
   */
  @NonNull
  public final ConstraintLayout statusBar;

  @NonNull
  public final Guideline toolbarTopGuideline;

  @NonNull
  public final TextView tvAccuracy;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvIndividual;

  @NonNull
  public final TextView txtLoc;

  @NonNull
  public final TextView txtSatelliteNumber;

  @NonNull
  public final TextView txtState;

  /**
   * Kept as a plain View: bind does no cast for it, so any view type at vBtn satisfies the
   * binding.
   */
  @NonNull
  public final View vBtn;

  /**
   * Private; only bind calls it, after all thirty-nine lookups and the nested bind succeed. Many
   * parameters share a type (over twenty are TextView), so the argument order in bind must match
   * this list exactly; a swap compiles and silently attaches fields to the wrong views.
   */
  private ActivityFarmerMapBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack,
      @NonNull TextView btnDataList, @NonNull TextView btnDetail, @NonNull TextView btnExplain,
      @NonNull TextView btnFollowLocation, @NonNull ConstraintLayout btnMoveCancel,
      @NonNull ConstraintLayout btnMoveFinish, @NonNull TextView btnSearch,
      @NonNull TextView btnSwitchMapType, @NonNull TextView btnVisiableList,
      @NonNull ImageButton btnZoomIn, @NonNull ImageButton btnZoomOut,
      @NonNull TextView cbxShowName, @NonNull ConstraintLayout clToolsPenal,
      @NonNull TextView etLocation, @NonNull Group groupBtn, @NonNull Guideline guidelineCenter,
      @NonNull ImageButton ibCancel, @NonNull ImageView ivSearch, @NonNull LinearLayout layTop1,
      @NonNull ImageView layoutStatusBarBack, @NonNull LinearLayout llMoveFinishBar,
      @NonNull LayoutHighMarkerInfoBinding llPopMarkerInfo,
      @NonNull LinearLayout llToolbarsTopRight, @NonNull LinearLayout llTopBar,
      @NonNull MapViewFix mapView, @NonNull Guideline navigationGuideline,
      @NonNull ConstraintLayout statusBar, @NonNull Guideline toolbarTopGuideline,
      @NonNull TextView tvAccuracy, @NonNull TextView tvAdd, @NonNull TextView tvCheck,
      @NonNull TextView tvCollect, @NonNull TextView tvCompany, @NonNull TextView tvIndividual,
      @NonNull TextView txtLoc, @NonNull TextView txtSatelliteNumber, @NonNull TextView txtState,
      @NonNull View vBtn) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDataList = btnDataList;
    this.btnDetail = btnDetail;
    this.btnExplain = btnExplain;
    this.btnFollowLocation = btnFollowLocation;
    this.btnMoveCancel = btnMoveCancel;
    this.btnMoveFinish = btnMoveFinish;
    this.btnSearch = btnSearch;
    this.btnSwitchMapType = btnSwitchMapType;
    this.btnVisiableList = btnVisiableList;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
    this.cbxShowName = cbxShowName;
    this.clToolsPenal = clToolsPenal;
    this.etLocation = etLocation;
    this.groupBtn = groupBtn;
    this.guidelineCenter = guidelineCenter;
    this.ibCancel = ibCancel;
    this.ivSearch = ivSearch;
    this.layTop1 = layTop1;
    this.layoutStatusBarBack = layoutStatusBarBack;
    this.llMoveFinishBar = llMoveFinishBar;
    this.llPopMarkerInfo = llPopMarkerInfo;
    this.llToolbarsTopRight = llToolbarsTopRight;
    this.llTopBar = llTopBar;
    this.mapView = mapView;
    this.navigationGuideline = navigationGuideline;
    this.statusBar = statusBar;
    this.toolbarTopGuideline = toolbarTopGuideline;
    this.tvAccuracy = tvAccuracy;
    this.tvAdd = tvAdd;
    this.tvCheck = tvCheck;
    this.tvCollect = tvCollect;
    this.tvCompany = tvCompany;
    this.tvIndividual = tvIndividual;
    this.txtLoc = txtLoc;
    this.txtSatelliteNumber = txtSatelliteNumber;
    this.txtState = txtState;
    this.vBtn = vBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFarmerMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes have no container
    // to produce LayoutParams until the caller adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFarmerMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate LayoutParams; attach stays false so that the inflater
    // returns the layout's own root. With attach true it would return the parent, and bind would
    // then search and cast the container instead.
    View root = inflater.inflate(R.layout.activity_farmer_map, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since it is used directly here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFarmerMapBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the id just attempted,
    // which the code after the block turns into the error message. Reaching the return at the end
    // means every required view was found.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = (Button) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_data_list;
      TextView btnDataList = (TextView) rootView.findViewById(id);
      if (btnDataList == null) {
        break missingId;
      }

      id = R.id.btn_detail;
      TextView btnDetail = (TextView) rootView.findViewById(id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.btn_explain;
      TextView btnExplain = (TextView) rootView.findViewById(id);
      if (btnExplain == null) {
        break missingId;
      }

      id = R.id.btn_follow_location;
      TextView btnFollowLocation = (TextView) rootView.findViewById(id);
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

      id = R.id.btn_search;
      TextView btnSearch = (TextView) rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_switch_map_type;
      TextView btnSwitchMapType = (TextView) rootView.findViewById(id);
      if (btnSwitchMapType == null) {
        break missingId;
      }

      id = R.id.btn_visiable_list;
      TextView btnVisiableList = (TextView) rootView.findViewById(id);
      if (btnVisiableList == null) {
        break missingId;
      }

      id = R.id.btn_zoom_in;
      ImageButton btnZoomIn = (ImageButton) rootView.findViewById(id);
      if (btnZoomIn == null) {
        break missingId;
      }

      id = R.id.btn_zoom_out;
      ImageButton btnZoomOut = (ImageButton) rootView.findViewById(id);
      if (btnZoomOut == null) {
        break missingId;
      }

      id = R.id.cbx_show_name;
      TextView cbxShowName = (TextView) rootView.findViewById(id);
      if (cbxShowName == null) {
        break missingId;
      }

      id = R.id.cl_tools_penal;
      ConstraintLayout clToolsPenal = (ConstraintLayout) rootView.findViewById(id);
      if (clToolsPenal == null) {
        break missingId;
      }

      id = R.id.etLocation;
      TextView etLocation = (TextView) rootView.findViewById(id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.group_btn;
      Group groupBtn = (Group) rootView.findViewById(id);
      if (groupBtn == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      Guideline guidelineCenter = (Guideline) rootView.findViewById(id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.ib_cancel;
      ImageButton ibCancel = (ImageButton) rootView.findViewById(id);
      if (ibCancel == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = (ImageView) rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layTop1;
      LinearLayout layTop1 = (LinearLayout) rootView.findViewById(id);
      if (layTop1 == null) {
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
      // Not cast, because this view is the root of an included layout and goes straight to
      // LayoutHighMarkerInfoBinding.bind; only its presence is checked in this method.
      View llPopMarkerInfo = rootView.findViewById(id);
      if (llPopMarkerInfo == null) {
        break missingId;
      }
      LayoutHighMarkerInfoBinding binding_llPopMarkerInfo = LayoutHighMarkerInfoBinding.bind(llPopMarkerInfo);

      id = R.id.ll_toolbars_top_right;
      LinearLayout llToolbarsTopRight = (LinearLayout) rootView.findViewById(id);
      if (llToolbarsTopRight == null) {
        break missingId;
      }

      id = R.id.ll_top_bar;
      LinearLayout llTopBar = (LinearLayout) rootView.findViewById(id);
      if (llTopBar == null) {
        break missingId;
      }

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

      id = R.id.status_bar;
      ConstraintLayout statusBar = (ConstraintLayout) rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.toolbar_top_guideline;
      Guideline toolbarTopGuideline = (Guideline) rootView.findViewById(id);
      if (toolbarTopGuideline == null) {
        break missingId;
      }

      id = R.id.tv_accuracy;
      TextView tvAccuracy = (TextView) rootView.findViewById(id);
      if (tvAccuracy == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = (TextView) rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = (TextView) rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = (TextView) rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = (TextView) rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_individual;
      TextView tvIndividual = (TextView) rootView.findViewById(id);
      if (tvIndividual == null) {
        break missingId;
      }

      id = R.id.txtLoc;
      TextView txtLoc = (TextView) rootView.findViewById(id);
      if (txtLoc == null) {
        break missingId;
      }

      id = R.id.txtSatelliteNumber;
      TextView txtSatelliteNumber = (TextView) rootView.findViewById(id);
      if (txtSatelliteNumber == null) {
        break missingId;
      }

      id = R.id.txtState;
      TextView txtState = (TextView) rootView.findViewById(id);
      if (txtState == null) {
        break missingId;
      }

      id = R.id.vBtn;
      // The only lookup with no cast, matching the plain View field; a null result still ends
      // binding like every other id.
      View vBtn = rootView.findViewById(id);
      if (vBtn == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast fails with ClassCastException after all
      // lookups passed. The argument list follows the constructor's order, with the nested binding
      // passed in place of the raw ll_pop_marker_info view.
      return new ActivityFarmerMapBinding((ConstraintLayout) rootView, btnBack, btnDataList,
          btnDetail, btnExplain, btnFollowLocation, btnMoveCancel, btnMoveFinish, btnSearch,
          btnSwitchMapType, btnVisiableList, btnZoomIn, btnZoomOut, cbxShowName, clToolsPenal,
          etLocation, groupBtn, guidelineCenter, ibCancel, ivSearch, layTop1, layoutStatusBarBack,
          llMoveFinishBar, binding_llPopMarkerInfo, llToolbarsTopRight, llTopBar, mapView,
          navigationGuideline, statusBar, toolbarTopGuideline, tvAccuracy, tvAdd, tvCheck,
          tvCollect, tvCompany, tvIndividual, txtLoc, txtSatelliteNumber, txtState, vBtn);
    }
    // getResourceName maps the last attempted id to its package:type/entry name, so a missing
    // zoom-in button yields a message ending in ":id/btn_zoom_in" rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
