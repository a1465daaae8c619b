/*
 * Holds typed references to views of the activity_bank_map layout: the map, toolbar buttons, zoom
 * buttons, a location input, text readouts and a marker popup. Callers then need no lookups of
 * their own. Both inflate overloads build the tree from the layout resource and hand it to bind.
 * bind looks up each required ID in a fixed order, then either builds the binding through the
 * private constructor or throws naming the first ID it could not find. Every field is final and
 * set once, so a binding always reflects the single tree it was bound to.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

/**
 * Instances come only from bind, because the constructor is private and both inflate overloads end
 * in bind. Every binding has therefore passed the full ID check.
 */
public final class ActivityBankMapBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final TextView btnDataList;

  @NonNull
  public final TextView btnDetail;

  @NonNull
  public final TextView btnExplain;

  @NonNull
  public final TextView btnFollowLocation;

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

  @NonNull
  public final TextView cbxShowName;

  @NonNull
  public final ConstraintLayout clToolsPenal;

  @NonNull
  public final EditText etLocation;

  /**
   * A ConstraintLayout Group is a helper rather than a drawn widget; changing its visibility
   * applies to the views it references in the layout.
   */
  @NonNull
  public final Group groupBtn;

  /**
   * Guidelines are zero-size helpers that other views constrain against; they are bound like any
   * view but draw nothing.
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
   * Unlike the other fields this holds a binding, not a View. It is built by passing the view
   * found under ll_pop_marker_info to LayoutHighMarkerInfoBinding.bind, and the popup's own views
   * are reached through it.
   */
  @NonNull
  public final LayoutHighMarkerInfoBinding llPopMarkerInfo;

  @NonNull
  public final LinearLayout llToolbarsTopRight;

  @NonNull
  public final LinearLayout llTopBar;

  /**
   * Declared as MapViewFix, so the view under R.id.mapView must be that class or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final MapViewFix mapView;

  @NonNull
  public final Guideline navigationGuideline;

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
   * Held as a plain View, so any widget type under R.id.vBtn satisfies bind.
   */
  @NonNull
  public final View vBtn;

  private ActivityBankMapBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack,
      @NonNull TextView btnDataList, @NonNull TextView btnDetail, @NonNull TextView btnExplain,
      @NonNull TextView btnFollowLocation, @NonNull ConstraintLayout btnMoveCancel,
      @NonNull ConstraintLayout btnMoveFinish, @NonNull TextView btnSearch,
      @NonNull TextView btnSwitchMapType, @NonNull TextView btnVisiableList,
      @NonNull ImageButton btnZoomIn, @NonNull ImageButton btnZoomOut, @NonNull TextView cbxShowName,
      @NonNull ConstraintLayout clToolsPenal, @NonNull EditText etLocation, @NonNull Group groupBtn,
      @NonNull Guideline guidelineCenter, @NonNull ImageButton ibCancel,
      @NonNull ImageView ivSearch, @NonNull LinearLayout layTop1,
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

  /**
   * Returns the narrowed ConstraintLayout type, so callers can use layout-specific methods without
   * a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent and
   * the caller must place it itself.
   */
  @NonNull
  public static ActivityBankMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies layout params, then adds the root by
   * hand when attachToParent is true. Passing true needs a non-null parent, since addView is
   * called on it.
   */
  @NonNull
  public static ActivityBankMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bank_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The add happens before bind. If an ID turns out missing, the NullPointerException arrives
    // after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Lookups run one by one inside the labeled block missingId, and the first null breaks out with
   * id still holding that ID. If both btn_back and mapView were absent, only btn_back would be
   * reported. When every lookup succeeds the block returns, and the throw after it is never
   * reached. rootView must itself be a ConstraintLayout, or the cast in the return throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityBankMapBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can still read the last ID tried.
    int id;
    missingId: {
      id = R.id.btn_back;
      // findViewById searches rootView and its descendants. The result is cast to the declared
      // local type, so a view of another class under this ID throws ClassCastException here
      // instead of breaking out.
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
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

      id = R.id.cl_tools_penal;
      ConstraintLayout clToolsPenal = rootView.findViewById(id);
      if (clToolsPenal == null) {
        break missingId;
      }

      id = R.id.etLocation;
      EditText etLocation = rootView.findViewById(id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.group_btn;
      Group groupBtn = rootView.findViewById(id);
      if (groupBtn == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      Guideline guidelineCenter = rootView.findViewById(id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.ib_cancel;
      ImageButton ibCancel = rootView.findViewById(id);
      if (ibCancel == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layTop1;
      LinearLayout layTop1 = rootView.findViewById(id);
      if (layTop1 == null) {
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
      // Fetched as a plain View because only the nested binding built from it is kept.
      View llPopMarkerInfo = rootView.findViewById(id);
      if (llPopMarkerInfo == null) {
        break missingId;
      }
      // Reached only after the null check, so the nested bind never receives null. It runs before
      // the remaining outer lookups, so it is called even when a later outer ID is missing.
      LayoutHighMarkerInfoBinding binding_llPopMarkerInfo = LayoutHighMarkerInfoBinding.bind(llPopMarkerInfo);

      id = R.id.ll_toolbars_top_right;
      LinearLayout llToolbarsTopRight = rootView.findViewById(id);
      if (llToolbarsTopRight == null) {
        break missingId;
      }

      id = R.id.ll_top_bar;
      LinearLayout llTopBar = rootView.findViewById(id);
      if (llTopBar == null) {
        break missingId;
      }

      // The MapViewFix type is enforced here by the assignment's cast, not by the null check.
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

      id = R.id.status_bar;
      ConstraintLayout statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.toolbar_top_guideline;
      Guideline toolbarTopGuideline = rootView.findViewById(id);
      if (toolbarTopGuideline == null) {
        break missingId;
      }

      id = R.id.tv_accuracy;
      TextView tvAccuracy = rootView.findViewById(id);
      if (tvAccuracy == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_individual;
      TextView tvIndividual = rootView.findViewById(id);
      if (tvIndividual == null) {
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

      // Last lookup; reaching the return below means all preceding IDs resolved.
      id = R.id.vBtn;
      View vBtn = rootView.findViewById(id);
      if (vBtn == null) {
        break missingId;
      }

      // The root cast is the only check on the root's type. Arguments must follow the
      // constructor's parameter order exactly, because many share a type, such as the run of
      // TextViews, and a swap would still compile.
      return new ActivityBankMapBinding((ConstraintLayout) rootView, btnBack, btnDataList,
          btnDetail, btnExplain, btnFollowLocation, btnMoveCancel, btnMoveFinish, btnSearch,
          btnSwitchMapType, btnVisiableList, btnZoomIn, btnZoomOut, cbxShowName, clToolsPenal,
          etLocation, groupBtn, guidelineCenter, ibCancel, ivSearch, layTop1, layoutStatusBarBack,
          llMoveFinishBar, binding_llPopMarkerInfo, llToolbarsTopRight, llTopBar, mapView,
          navigationGuideline, statusBar, toolbarTopGuideline, tvAccuracy, tvAdd, tvCheck,
          tvCollect, tvCompany, tvIndividual, txtLoc, txtSatelliteNumber, txtState, vBtn);
    }
    // getResourceName returns the full package:type/entry form. A missing btn_back gives "Missing
    // required view with ID: com.zaldalio.gpstoolbox:id/btn_back". Throwing here instead of
    // returning null means bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it propagates out of both inflate overloads without
    // callers declaring it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
