/*
 * Holds typed references to the views of the activity_power_map layout, so callers reach each
 * button, panel, label and the map through a field instead of repeated lookups. An instance comes
 * from either inflate overload, which builds the layout and hands its root to bind, or from
 * calling bind directly on a root that is already inflated. bind resolves every required id in a
 * fixed order and wraps the marker-info subtree in its own binding. It calls the private
 * constructor only when every lookup succeeds; otherwise it throws, naming the first id it could
 * not find. All fields are final, so the references never change after construction.
 */
package com.lib.highvoltage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lib.highvoltage.R;

import org.osmdroid.views.MapViewFix;

/**
 * Activity map power binding Ui
 *
 */
public final class ActivityPowerMapBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot; it is the same object that was
   * passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and the other view fields below are typed ConstraintLayout, RelativeLayout,
   * TextView, ImageButton, Guideline or View to match the layout; their values come only from
   * bind, which rejects null before the constructor runs.
   */
  @NonNull
  public final ConstraintLayout btnAdd;

  @NonNull
  public final ConstraintLayout btnAddBox;

  @NonNull
  public final ConstraintLayout btnAddBracket;

  @NonNull
  public final ConstraintLayout btnAddBreakPoint;

  @NonNull
  public final ConstraintLayout btnAddChanger;

  @NonNull
  public final ConstraintLayout btnAddDistributor;

  @NonNull
  public final ConstraintLayout btnAddFlaw;

  @NonNull
  public final ConstraintLayout btnAddHighCustomerBreakPoint;

  @NonNull
  public final ConstraintLayout btnAddHighCustomerChanger;

  @NonNull
  public final ConstraintLayout btnAddHighCustomerPoint;

  @NonNull
  public final ConstraintLayout btnAddHighCustomerPole;

  @NonNull
  public final ConstraintLayout btnAddHighCustomerStation;

  @NonNull
  public final ConstraintLayout btnAddPole;

  @NonNull
  public final ConstraintLayout btnAddRingDistributor;

  @NonNull
  public final ConstraintLayout btnAddSwitcher;

  @NonNull
  public final ConstraintLayout btnAddTrans;

  @NonNull
  public final TextView btnCloudExplain;

  @NonNull
  public final TextView btnDataCustomers;

  @NonNull
  public final TextView btnDataImport;

  @NonNull
  public final TextView btnDataLines;

  @NonNull
  public final TextView btnDataList;

  @NonNull
  public final TextView btnExportMap;

  @NonNull
  public final TextView btnFollowLocation;

  @NonNull
  public final ConstraintLayout btnMoveCancel;

  @NonNull
  public final ConstraintLayout btnMoveFinish;

  @NonNull
  public final RelativeLayout btnReturn;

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

  @NonNull
  public final TextView cbxShowName;

  /**
   * Both float button panels, this one and the high-customer one below, are required; bind fails
   * if either is absent, whichever one is shown at run time.
   */
  @NonNull
  public final ConstraintLayout clFloatButtonPanel;

  @NonNull
  public final ConstraintLayout clFloatButtonPanelHighCustomer;

  @NonNull
  public final ConstraintLayout clToolsPenal;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final LinearLayout layTop1;

  @NonNull
  public final LinearLayout llMoveFinishBar;

  /**
   * Not a raw view: bind finds ll_pop_marker_info and wraps it with
   * LayoutHighMarkerInfoBinding.bind, so the popup's own child views are reached through this
   * nested binding.
   */
  @NonNull
  public final LayoutHighMarkerInfoBinding llPopMarkerInfo;

  @NonNull
  public final LinearLayout llToolbarsTopLeft;

  @NonNull
  public final LinearLayout llToolbarsTopRight;

  /**
   * Typed as MapViewFix, so the view under R.id.mapView must be of that class; the assignment in
   * bind otherwise fails with a ClassCastException.
   */
  @NonNull
  public final MapViewFix mapView;

  @NonNull
  public final Guideline toolbarTopGuideline;

  /**
   * Declared as plain View, so any view class under top_guide_line is accepted, unlike
   * toolbarTopGuideline, which must be a Guideline.
   */
  @NonNull
  public final View topGuideLine;

  @NonNull
  public final TextView tvAccuracy;

  @NonNull
  public final TextView tvAddBox;

  @NonNull
  public final TextView tvBtnAdd;

  @NonNull
  public final TextView txtLoc;

  @NonNull
  public final TextView txtSatelliteNumber;

  @NonNull
  public final TextView txtState;

  /**
   * Plain View like topGuideLine, so bind checks only that v_hook exists, not its class; the same
   * holds for vHookHighCustomer.
   */
  @NonNull
  public final View vHook;

  @NonNull
  public final View vHookHighCustomer;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor only stores references and performs no lookups.
   */
  private ActivityPowerMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnAdd, @NonNull ConstraintLayout btnAddBox,
      @NonNull ConstraintLayout btnAddBracket, @NonNull ConstraintLayout btnAddBreakPoint,
      @NonNull ConstraintLayout btnAddChanger, @NonNull ConstraintLayout btnAddDistributor,
      @NonNull ConstraintLayout btnAddFlaw, @NonNull ConstraintLayout btnAddHighCustomerBreakPoint,
      @NonNull ConstraintLayout btnAddHighCustomerChanger,
      @NonNull ConstraintLayout btnAddHighCustomerPoint,
      @NonNull ConstraintLayout btnAddHighCustomerPole,
      @NonNull ConstraintLayout btnAddHighCustomerStation, @NonNull ConstraintLayout btnAddPole,
      @NonNull ConstraintLayout btnAddRingDistributor, @NonNull ConstraintLayout btnAddSwitcher,
      @NonNull ConstraintLayout btnAddTrans, @NonNull TextView btnCloudExplain,
      @NonNull TextView btnDataCustomers, @NonNull TextView btnDataImport,
      @NonNull TextView btnDataLines, @NonNull TextView btnDataList, @NonNull TextView btnExportMap,
      @NonNull TextView btnFollowLocation, @NonNull ConstraintLayout btnMoveCancel,
      @NonNull ConstraintLayout btnMoveFinish, @NonNull RelativeLayout btnReturn,
      @NonNull TextView btnSearch, @NonNull TextView btnSwitchMapType,
      @NonNull TextView btnVisiableList, @NonNull ImageButton btnZoomIn,
      @NonNull ImageButton btnZoomOut, @NonNull TextView cbxShowName,
      @NonNull ConstraintLayout clFloatButtonPanel,
      @NonNull ConstraintLayout clFloatButtonPanelHighCustomer,
      @NonNull ConstraintLayout clToolsPenal, @NonNull Guideline guidelineCenter,
      @NonNull LinearLayout layTop1, @NonNull LinearLayout llMoveFinishBar,
      @NonNull LayoutHighMarkerInfoBinding llPopMarkerInfo,
      @NonNull LinearLayout llToolbarsTopLeft, @NonNull LinearLayout llToolbarsTopRight,
      @NonNull MapViewFix mapView, @NonNull Guideline toolbarTopGuideline,
      @NonNull View topGuideLine, @NonNull TextView tvAccuracy, @NonNull TextView tvAddBox,
      @NonNull TextView tvBtnAdd, @NonNull TextView txtLoc, @NonNull TextView txtSatelliteNumber,
      @NonNull TextView txtState, @NonNull View vHook, @NonNull View vHookHighCustomer) {
    // Each parameter goes into the field of the same name; rootView stays private while the others
    // are public for direct access by callers.
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnAddBox = btnAddBox;
    this.btnAddBracket = btnAddBracket;
    this.btnAddBreakPoint = btnAddBreakPoint;
    this.btnAddChanger = btnAddChanger;
    this.btnAddDistributor = btnAddDistributor;
    this.btnAddFlaw = btnAddFlaw;
    this.btnAddHighCustomerBreakPoint = btnAddHighCustomerBreakPoint;
    this.btnAddHighCustomerChanger = btnAddHighCustomerChanger;
    this.btnAddHighCustomerPoint = btnAddHighCustomerPoint;
    this.btnAddHighCustomerPole = btnAddHighCustomerPole;
    this.btnAddHighCustomerStation = btnAddHighCustomerStation;
    this.btnAddPole = btnAddPole;
    this.btnAddRingDistributor = btnAddRingDistributor;
    this.btnAddSwitcher = btnAddSwitcher;
    this.btnAddTrans = btnAddTrans;
    this.btnCloudExplain = btnCloudExplain;
    this.btnDataCustomers = btnDataCustomers;
    this.btnDataImport = btnDataImport;
    this.btnDataLines = btnDataLines;
    this.btnDataList = btnDataList;
    this.btnExportMap = btnExportMap;
    this.btnFollowLocation = btnFollowLocation;
    this.btnMoveCancel = btnMoveCancel;
    this.btnMoveFinish = btnMoveFinish;
    this.btnReturn = btnReturn;
    this.btnSearch = btnSearch;
    this.btnSwitchMapType = btnSwitchMapType;
    this.btnVisiableList = btnVisiableList;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
    this.cbxShowName = cbxShowName;
    this.clFloatButtonPanel = clFloatButtonPanel;
    this.clFloatButtonPanelHighCustomer = clFloatButtonPanelHighCustomer;
    this.clToolsPenal = clToolsPenal;
    this.guidelineCenter = guidelineCenter;
    this.layTop1 = layTop1;
    this.llMoveFinishBar = llMoveFinishBar;
    this.llPopMarkerInfo = llPopMarkerInfo;
    this.llToolbarsTopLeft = llToolbarsTopLeft;
    this.llToolbarsTopRight = llToolbarsTopRight;
    this.mapView = mapView;
    this.toolbarTopGuideline = toolbarTopGuideline;
    this.topGuideLine = topGuideLine;
    this.tvAccuracy = tvAccuracy;
    this.tvAddBox = tvAddBox;
    this.tvBtnAdd = tvBtnAdd;
    this.txtLoc = txtLoc;
    this.txtSatelliteNumber = txtSatelliteNumber;
    this.txtState = txtState;
    this.vHook = vHook;
    this.vHookHighCustomer = vHookHighCustomer;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the layout root
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPowerMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no parent to build LayoutParams from, so the root's
    // layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPowerMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because LayoutInflater would otherwise
    // return the parent instead of the new root; the parent still supplies the LayoutParams for
    // the root.
    View root = inflater.inflate(R.layout.activity_power_map, parent, false);
    // Attaching is done here by hand, so attachToParent set to true requires a non-null parent,
    // since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPowerMapBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up; each step assigns it before calling findViewById, so
    // after a break it names exactly the view that was not found.
    int id;
    // Labeled block: a missing view breaks out to the throw below, while full success returns from
    // inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.btn_add;
      // findViewById searches the subtree under rootView, including rootView itself. For example,
      // if btn_add is found but btn_add_box is not, id stays at R.id.btn_add_box, the second check
      // breaks out, the message names btn_add_box, and no later id is searched.
      ConstraintLayout btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_add_box;
      ConstraintLayout btnAddBox = rootView.findViewById(id);
      if (btnAddBox == null) {
        break missingId;
      }

      id = R.id.btn_add_bracket;
      ConstraintLayout btnAddBracket = rootView.findViewById(id);
      if (btnAddBracket == null) {
        break missingId;
      }

      id = R.id.btn_add_break_point;
      ConstraintLayout btnAddBreakPoint = rootView.findViewById(id);
      if (btnAddBreakPoint == null) {
        break missingId;
      }

      id = R.id.btn_add_changer;
      ConstraintLayout btnAddChanger = rootView.findViewById(id);
      if (btnAddChanger == null) {
        break missingId;
      }

      id = R.id.btn_add_distributor;
      ConstraintLayout btnAddDistributor = rootView.findViewById(id);
      if (btnAddDistributor == null) {
        break missingId;
      }

      id = R.id.btn_add_flaw;
      ConstraintLayout btnAddFlaw = rootView.findViewById(id);
      if (btnAddFlaw == null) {
        break missingId;
      }

      id = R.id.btn_add_high_customer_break_point;
      ConstraintLayout btnAddHighCustomerBreakPoint = rootView.findViewById(id);
      if (btnAddHighCustomerBreakPoint == null) {
        break missingId;
      }

      id = R.id.btn_add_high_customer_changer;
      ConstraintLayout btnAddHighCustomerChanger = rootView.findViewById(id);
      if (btnAddHighCustomerChanger == null) {
        break missingId;
      }

      id = R.id.btn_add_high_customer_point;
      ConstraintLayout btnAddHighCustomerPoint = rootView.findViewById(id);
      if (btnAddHighCustomerPoint == null) {
        break missingId;
      }

      id = R.id.btn_add_high_customer_pole;
      ConstraintLayout btnAddHighCustomerPole = rootView.findViewById(id);
      if (btnAddHighCustomerPole == null) {
        break missingId;
      }

      id = R.id.btn_add_high_customer_station;
      ConstraintLayout btnAddHighCustomerStation = rootView.findViewById(id);
      if (btnAddHighCustomerStation == null) {
        break missingId;
      }

      id = R.id.btn_add_pole;
      ConstraintLayout btnAddPole = rootView.findViewById(id);
      if (btnAddPole == null) {
        break missingId;
      }

      id = R.id.btn_add_ring_distributor;
      ConstraintLayout btnAddRingDistributor = rootView.findViewById(id);
      if (btnAddRingDistributor == null) {
        break missingId;
      }

      id = R.id.btn_add_switcher;
      ConstraintLayout btnAddSwitcher = rootView.findViewById(id);
      if (btnAddSwitcher == null) {
        break missingId;
      }

      id = R.id.btn_add_trans;
      ConstraintLayout btnAddTrans = rootView.findViewById(id);
      if (btnAddTrans == null) {
        break missingId;
      }

      id = R.id.btn_cloud_explain;
      TextView btnCloudExplain = rootView.findViewById(id);
      if (btnCloudExplain == null) {
        break missingId;
      }

      id = R.id.btn_data_customers;
      TextView btnDataCustomers = rootView.findViewById(id);
      if (btnDataCustomers == null) {
        break missingId;
      }

      id = R.id.btn_data_import;
      TextView btnDataImport = rootView.findViewById(id);
      if (btnDataImport == null) {
        break missingId;
      }

      id = R.id.btn_data_lines;
      TextView btnDataLines = rootView.findViewById(id);
      if (btnDataLines == null) {
        break missingId;
      }

      id = R.id.btn_data_list;
      TextView btnDataList = rootView.findViewById(id);
      if (btnDataList == null) {
        break missingId;
      }

      id = R.id.btn_export_map;
      TextView btnExportMap = rootView.findViewById(id);
      if (btnExportMap == null) {
        break missingId;
      }

      id = R.id.btn_follow_location;
      TextView btnFollowLocation = rootView.findViewById(id);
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

      id = R.id.btn_return;
      RelativeLayout btnReturn = rootView.findViewById(id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.btn_search;
      TextView btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_switch_map_type;
      TextView btnSwitchMapType = rootView.findViewById(id);
      if (btnSwitchMapType == null) {
        break missingId;
      }

      id = R.id.btn_visiable_list;
      TextView btnVisiableList = rootView.findViewById(id);
      if (btnVisiableList == null) {
        break missingId;
      }

      id = R.id.btn_zoom_in;
      ImageButton btnZoomIn = rootView.findViewById(id);
      if (btnZoomIn == null) {
        break missingId;
      }

      id = R.id.btn_zoom_out;
      ImageButton btnZoomOut = rootView.findViewById(id);
      if (btnZoomOut == null) {
        break missingId;
      }

      id = R.id.cbx_show_name;
      TextView cbxShowName = rootView.findViewById(id);
      if (cbxShowName == null) {
        break missingId;
      }

      id = R.id.cl_float_button_panel;
      ConstraintLayout clFloatButtonPanel = rootView.findViewById(id);
      if (clFloatButtonPanel == null) {
        break missingId;
      }

      id = R.id.cl_float_button_panel_high_customer;
      ConstraintLayout clFloatButtonPanelHighCustomer = rootView.findViewById(id);
      if (clFloatButtonPanelHighCustomer == null) {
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

      id = R.id.layTop1;
      LinearLayout layTop1 = rootView.findViewById(id);
      if (layTop1 == null) {
        break missingId;
      }

      id = R.id.ll_move_finish_bar;
      LinearLayout llMoveFinishBar = rootView.findViewById(id);
      if (llMoveFinishBar == null) {
        break missingId;
      }

      id = R.id.ll_pop_marker_info;
      // Looked up as a plain View because the included layout has its own binding class; its
      // children are resolved by LayoutHighMarkerInfoBinding.bind rather than here.
      View llPopMarkerInfo = rootView.findViewById(id);
      if (llPopMarkerInfo == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so if a later id is missing it
      // is simply dropped when the exception is thrown.
      LayoutHighMarkerInfoBinding binding_llPopMarkerInfo = LayoutHighMarkerInfoBinding.bind(llPopMarkerInfo);

      id = R.id.ll_toolbars_top_left;
      LinearLayout llToolbarsTopLeft = rootView.findViewById(id);
      if (llToolbarsTopLeft == null) {
        break missingId;
      }

      id = R.id.ll_toolbars_top_right;
      LinearLayout llToolbarsTopRight = rootView.findViewById(id);
      if (llToolbarsTopRight == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapViewFix mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.toolbar_top_guideline;
      Guideline toolbarTopGuideline = rootView.findViewById(id);
      if (toolbarTopGuideline == null) {
        break missingId;
      }

      id = R.id.top_guide_line;
      View topGuideLine = rootView.findViewById(id);
      if (topGuideLine == null) {
        break missingId;
      }

      id = R.id.tv_accuracy;
      TextView tvAccuracy = rootView.findViewById(id);
      if (tvAccuracy == null) {
        break missingId;
      }

      id = R.id.tv_add_box;
      TextView tvAddBox = rootView.findViewById(id);
      if (tvAddBox == null) {
        break missingId;
      }

      id = R.id.tv_btn_add;
      TextView tvBtnAdd = rootView.findViewById(id);
      if (tvBtnAdd == null) {
        break missingId;
      }

      id = R.id.txtLoc;
      TextView txtLoc = rootView.findViewById(id);
      if (txtLoc == null) {
        break missingId;
      }

      id = R.id.txtSatelliteNumber;
      TextView txtSatelliteNumber = rootView.findViewById(id);
      if (txtSatelliteNumber == null) {
        break missingId;
      }

      id = R.id.txtState;
      TextView txtState = rootView.findViewById(id);
      if (txtState == null) {
        break missingId;
      }

      id = R.id.v_hook;
      View vHook = rootView.findViewById(id);
      if (vHook == null) {
        break missingId;
      }

      // Last lookup; once past this check no view is missing, and id is no longer read on the
      // success path.
      id = R.id.v_hook_high_customer;
      View vHookHighCustomer = rootView.findViewById(id);
      if (vHookHighCustomer == null) {
        break missingId;
      }

      // Reached only after all fifty-two lookups succeed. Arguments are positional and many share
      // a type, so their order must match the constructor's parameter list exactly, or two views
      // could be swapped without a compile error. The cast throws ClassCastException if the root
      // passed to bind is not a ConstraintLayout.
      return new ActivityPowerMapBinding((ConstraintLayout) rootView, btnAdd, btnAddBox,
          btnAddBracket, btnAddBreakPoint, btnAddChanger, btnAddDistributor, btnAddFlaw,
          btnAddHighCustomerBreakPoint, btnAddHighCustomerChanger, btnAddHighCustomerPoint,
          btnAddHighCustomerPole, btnAddHighCustomerStation, btnAddPole, btnAddRingDistributor,
          btnAddSwitcher, btnAddTrans, btnCloudExplain, btnDataCustomers, btnDataImport,
          btnDataLines, btnDataList, btnExportMap, btnFollowLocation, btnMoveCancel, btnMoveFinish,
          btnReturn, btnSearch, btnSwitchMapType, btnVisiableList, btnZoomIn, btnZoomOut,
          cbxShowName, clFloatButtonPanel, clFloatButtonPanelHighCustomer, clToolsPenal,
          guidelineCenter, layTop1, llMoveFinishBar, binding_llPopMarkerInfo, llToolbarsTopLeft,
          llToolbarsTopRight, mapView, toolbarTopGuideline, topGuideLine, tvAccuracy, tvAddBox,
          tvBtnAdd, txtLoc, txtSatelliteNumber, txtState, vHook, vHookHighCustomer);
    }
    // getResourceName turns the int id into its full resource name, in the package:id/entry form,
    // so the message identifies the view by its layout name rather than a bare number; callers
    // never receive a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
