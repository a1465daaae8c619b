/*
 * Connects MunicipalMapFragment's view fields to views inside a given root view and sends their
 * clicks back into the fragment, using ButterKnife's helpers. The constructor finds each view by
 * resource id, checks its class and stores it in the matching fragment field. For clickable views
 * it also attaches a debouncing listener that calls onClick for toolbar and map controls, or
 * onClickInfo for the marker popup and the move bar. unbind undoes both halves and succeeds only
 * once per binding.
 */
package com.zaldalio.gpstoolbox.municipal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

import org.osmdroid.views.MapViewFix;

/**
 * Implements Unbinder so the owner can later release everything bound here through unbind.
 */
public class MunicipalMapFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which also marks the bindings as cleared.
   */
  private MunicipalMapFragment target;

  /**
   * Each view field here keeps a view that got a click listener, only so unbind can detach that
   * listener; views bound without a listener are not kept.
   */
  private View view7f09045b;

  private View view7f090136;

  private View view7f090132;

  private View view7f09012f;

  private View view7f09016c;

  private View view7f09014d;

  private View view7f090171;

  private View view7f090175;

  private View view7f09013d;

  private View view7f09017c;

  private View view7f09017d;

  private View view7f0900e5;

  private View view7f090160;

  private View view7f09015f;

  private View view7f09015e;

  private View view7f09015c;

  private View view7f090161;

  private View view7f09015d;

  private View view7f090149;

  private View view7f09014a;

  /**
   * Must run on the UI thread. Every lookup is required: a missing id or a view of the wrong class
   * throws, and fields assigned before the failure stay set on the fragment.
   */
  @UiThread
  public MunicipalMapFragment_ViewBinding(final MunicipalMapFragment target, View source) {
    this.target = target;

    // Display-only views are found and class-checked in one call; the quoted text names the field
    // in the error if the lookup fails.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapViewFix.class);
    target.toolbarTopGuideline = Utils.findRequiredViewAsType(source, R.id.toolbar_top_guideline, "field 'toolbarTopGuideline'", Guideline.class);
    target.tvSatellites = Utils.findRequiredViewAsType(source, R.id.txtSatelliteNumber, "field 'tvSatellites'", TextView.class);
    target.tvGpsStatus = Utils.findRequiredViewAsType(source, R.id.txtState, "field 'tvGpsStatus'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.txtLoc, "field 'tvLocation'", TextView.class);
    target.tvAccuracy = Utils.findRequiredViewAsType(source, R.id.tv_accuracy, "field 'tvAccuracy'", TextView.class);
    target.layTop1 = Utils.findRequiredViewAsType(source, R.id.layTop1, "field 'layTop1'", LinearLayout.class);
    // Clickable views take two steps, find then cast, so the error text can name both the field
    // and its click method; this local is reused for each.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView checks the found view against ImageView and throws, naming the field, if it does
    // not match.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09045b = view;
    // ButterKnife's debouncing listener ignores repeated clicks in quick succession, so a double
    // tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every toolbar control shares onClick, so the fragment must tell them apart by the view
        // it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_explain, "field 'btnExplain' and method 'onClick'");
    target.btnExplain = Utils.castView(view, R.id.btn_explain, "field 'btnExplain'", TextView.class);
    view7f090136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_detail, "field 'btnDetail' and method 'onClick'");
    target.btnDetail = Utils.castView(view, R.id.btn_detail, "field 'btnDetail'", TextView.class);
    view7f090132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Layout guidelines are bound as plain fields with no listener.
    target.guidelineCenter = Utils.findRequiredViewAsType(source, R.id.guideline_center, "field 'guidelineCenter'", Guideline.class);
    view = Utils.findRequiredView(source, R.id.btn_data_list, "field 'btnDataList' and method 'onClick'");
    target.btnDataList = Utils.castView(view, R.id.btn_data_list, "field 'btnDataList'", TextView.class);
    view7f09012f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", TextView.class);
    view7f09016c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_overlay, "field 'btnOverlay' and method 'onClick'");
    target.btnOverlay = Utils.castView(view, R.id.btn_overlay, "field 'btnOverlay'", TextView.class);
    view7f09014d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_show_name, "field 'btnShowName' and method 'onClick'");
    target.btnShowName = Utils.castView(view, R.id.btn_show_name, "field 'btnShowName'", TextView.class);
    view7f090171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The top-right toolbar container is bound for access only, not for clicks.
    target.llToolbarsTopRight = Utils.findRequiredViewAsType(source, R.id.ll_toolbars_top_right, "field 'llToolbarsTopRight'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_switch_map_type, "field 'btnSwitchMapType' and method 'onClick'");
    target.btnSwitchMapType = Utils.castView(view, R.id.btn_switch_map_type, "field 'btnSwitchMapType'", TextView.class);
    view7f090175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_follow_location, "field 'btnFollowLocation' and method 'onClick'");
    target.btnFollowLocation = Utils.castView(view, R.id.btn_follow_location, "field 'btnFollowLocation'", TextView.class);
    view7f09013d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The zoom controls are ImageViews while most toolbar buttons are TextViews; castView enforces
    // the declared class, so changing a widget type in the layout means changing the fragment
    // field too.
    view = Utils.findRequiredView(source, R.id.btn_zoom_in, "field 'btnZoomIn' and method 'onClick'");
    target.btnZoomIn = Utils.castView(view, R.id.btn_zoom_in, "field 'btnZoomIn'", ImageView.class);
    view7f09017c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zoom_out, "field 'btnZoomOut' and method 'onClick'");
    target.btnZoomOut = Utils.castView(view, R.id.btn_zoom_out, "field 'btnZoomOut'", ImageView.class);
    view7f09017d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last view routed to onClick.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", TextView.class);
    view7f0900e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // First view routed to onClickInfo, which handles every clickable view from here to the end of
    // the constructor.
    view = Utils.findRequiredView(source, R.id.btn_pop_pre, "field 'btnPopPre' and method 'onClickInfo'");
    target.btnPopPre = Utils.castView(view, R.id.btn_pop_pre, "field 'btnPopPre'", ImageView.class);
    view7f090160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pop_next, "field 'btnPopNext' and method 'onClickInfo'");
    target.btnPopNext = Utils.castView(view, R.id.btn_pop_next, "field 'btnPopNext'", ImageView.class);
    view7f09015f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInfo(p0);
      }
    });
    // The popup's photo and text views only show data, so they get no listener.
    target.ivPopPhoto = Utils.findRequiredViewAsType(source, R.id.iv_pop_photo, "field 'ivPopPhoto'", ImageView.class);
    target.tvPopName = Utils.findRequiredViewAsType(source, R.id.tv_pop_name, "field 'tvPopName'", TextView.class);
    target.tvPopDistance = Utils.findRequiredViewAsType(source, R.id.tv_pop_distance, "field 'tvPopDistance'", TextView.class);
    target.tvPopLocation = Utils.findRequiredViewAsType(source, R.id.tv_pop_location, "field 'tvPopLocation'", TextView.class);
    // The popup's action buttons are bound as Button rather than TextView.
    view = Utils.findRequiredView(source, R.id.btn_pop_navi, "field 'btnPopNavi' and method 'onClickInfo'");
    target.btnPopNavi = Utils.castView(view, R.id.btn_pop_navi, "field 'btnPopNavi'", Button.class);
    view7f09015e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pop_detail, "field 'btnPopDetail' and method 'onClickInfo'");
    target.btnPopDetail = Utils.castView(view, R.id.btn_pop_detail, "field 'btnPopDetail'", Button.class);
    view7f09015c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pop_share, "field 'btnPopShare' and method 'onClickInfo'");
    target.btnPopShare = Utils.castView(view, R.id.btn_pop_share, "field 'btnPopShare'", Button.class);
    view7f090161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pop_move, "field 'btnPopMove' and method 'onClickInfo'");
    target.btnPopMove = Utils.castView(view, R.id.btn_pop_move, "field 'btnPopMove'", Button.class);
    view7f09015d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInfo(p0);
      }
    });
    target.navigationGuideline = Utils.findRequiredViewAsType(source, R.id.navigation_guideline, "field 'navigationGuideline'", Guideline.class);
    // The move bar's cancel and finish buttons also go to onClickInfo, so that method serves both
    // the popup and the move bar.
    view = Utils.findRequiredView(source, R.id.btn_move_cancel, "field 'btnMoveCancel' and method 'onClickInfo'");
    target.btnMoveCancel = Utils.castView(view, R.id.btn_move_cancel, "field 'btnMoveCancel'", TextView.class);
    view7f090149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_move_finish, "field 'btnMoveFinish' and method 'onClickInfo'");
    target.btnMoveFinish = Utils.castView(view, R.id.btn_move_finish, "field 'btnMoveFinish'", TextView.class);
    view7f09014a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInfo(p0);
      }
    });
    // The three containers are bound as plain fields; having no listener, they need only nulling
    // in unbind.
    target.llMoveFinishBar = Utils.findRequiredViewAsType(source, R.id.ll_move_finish_bar, "field 'llMoveFinishBar'", LinearLayout.class);
    target.llPopMarkerInfo = Utils.findRequiredViewAsType(source, R.id.ll_pop_marker_info, "field 'llPopMarkerInfo'", LinearLayout.class);
    target.clToolsPenal = Utils.findRequiredViewAsType(source, R.id.cl_tools_penal, "field 'clToolsPenal'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MunicipalMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call fails the check above.
    this.target = null;

    // Each field the constructor assigned is nulled, so the fragment keeps no reference to the
    // released views.
    target.mapView = null;
    target.toolbarTopGuideline = null;
    target.tvSatellites = null;
    target.tvGpsStatus = null;
    target.tvLocation = null;
    target.tvAccuracy = null;
    target.layTop1 = null;
    target.ivBack = null;
    target.btnExplain = null;
    target.btnDetail = null;
    target.guidelineCenter = null;
    target.btnDataList = null;
    target.btnSearch = null;
    target.btnOverlay = null;
    target.btnShowName = null;
    target.llToolbarsTopRight = null;
    target.btnSwitchMapType = null;
    target.btnFollowLocation = null;
    target.btnZoomIn = null;
    target.btnZoomOut = null;
    target.btnAdd = null;
    target.btnPopPre = null;
    target.btnPopNext = null;
    target.ivPopPhoto = null;
    target.tvPopName = null;
    target.tvPopDistance = null;
    target.tvPopLocation = null;
    target.btnPopNavi = null;
    target.btnPopDetail = null;
    target.btnPopShare = null;
    target.btnPopMove = null;
    target.navigationGuideline = null;
    target.btnMoveCancel = null;
    target.btnMoveFinish = null;
    target.llMoveFinishBar = null;
    target.llPopMarkerInfo = null;
    target.clToolsPenal = null;

    // Removing each listener stops the view from holding an anonymous listener that references the
    // fragment; the kept view reference is then dropped.
    view7f09045b.setOnClickListener(null);
    view7f09045b = null;
    view7f090136.setOnClickListener(null);
    view7f090136 = null;
    view7f090132.setOnClickListener(null);
    view7f090132 = null;
    view7f09012f.setOnClickListener(null);
    view7f09012f = null;
    view7f09016c.setOnClickListener(null);
    view7f09016c = null;
    view7f09014d.setOnClickListener(null);
    view7f09014d = null;
    view7f090171.setOnClickListener(null);
    view7f090171 = null;
    view7f090175.setOnClickListener(null);
    view7f090175 = null;
    view7f09013d.setOnClickListener(null);
    view7f09013d = null;
    view7f09017c.setOnClickListener(null);
    view7f09017c = null;
    view7f09017d.setOnClickListener(null);
    view7f09017d = null;
    view7f0900e5.setOnClickListener(null);
    view7f0900e5 = null;
    view7f090160.setOnClickListener(null);
    view7f090160 = null;
    view7f09015f.setOnClickListener(null);
    view7f09015f = null;
    view7f09015e.setOnClickListener(null);
    view7f09015e = null;
    view7f09015c.setOnClickListener(null);
    view7f09015c = null;
    view7f090161.setOnClickListener(null);
    view7f090161 = null;
    view7f09015d.setOnClickListener(null);
    view7f09015d = null;
    view7f090149.setOnClickListener(null);
    view7f090149 = null;
    // Same two steps for the last kept view; after this the binding holds no views and cannot be
    // reused.
    view7f09014a.setOnClickListener(null);
    view7f09014a = null;
  }
}
