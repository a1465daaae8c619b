/*
 * Connects a HighwayMapFragment to the views of a layout that already exists, and later
 * disconnects it. The constructor finds each view by resource id and checks its widget class. It
 * stores the view in a field of the fragment and, for clickable views, installs a debouncing
 * listener that forwards the click to the fragment's onClick or onInfoClick. Each clickable view
 * is also kept in a field of this object, so unbind can remove its listener after the fragment's
 * own fields are cleared. Construction has to come first, and unbind may run only once after it; a
 * second call throws.
 */
package com.zaldalio.gpstoolbox.highway;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Implements Butter Knife's Unbinder, so whoever holds this object ends the binding by calling
 * unbind on it.
 */
public class HighwayMapFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, and its being null is the only record that
   * unbind has already run.
   */
  private HighwayMapFragment target;

  /**
   * Each View field from here down holds a view that got a click listener. They are set only in
   * the constructor and are cleared only in unbind, which needs them to detach those listeners.
   */
  private View tvAddSiteView;

  private View tvDistanceMeasureView;

  private View tvMarkerNameStatusView;

  private View btnDataView;

  private View ivStartView;

  private View ivPauseView;

  private View tvAddBrandView;

  private View btnPopPreView;

  private View btnPopNextView;

  private View btnPopSetTargetView;

  private View tvModifyView;

  private View tvPopEditView;

  private View btnMoveCancelView;

  private View btnMoveConfirmView;

  private View btnMoveView;

  private View ivEditDescView;

  private View tvDescView;

  private View popLocationView;

  private View btnNaviView;

  private View btnPopAddOrViewView;

  private View btnPopShareView;

  private View btnPopMoreView;

  private View tvMoreView;

  private View tvPlanView;

  private View tvShareView;

  private View tvFullScreenView;

  private View tvDataView;

  private View tvReviewView;

  private View tvMeasureAreaManualView;

  /**
   * source must be a root containing every id below, and all lookups search source, not target. If
   * an id is missing, or a view has the wrong class, the Utils call throws IllegalStateException
   * with a message built from the quoted description. For example, a layout without tv_gps_status
   * fails naming field 'tvGpsStatus'. The constructor then stops at that point, leaving the fields
   * and listeners bound before it already set on target.
   */
  public HighwayMapFragment_ViewBinding(final HighwayMapFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the class check in one call. It is used for views
    // that need only a fragment field and no listener, so nothing about these views is kept here
    // or cleared beyond the field itself.
    target.glBar = Utils.findRequiredViewAsType(source, R.id.gl_bar, "field 'glBar'", Guideline.class);
    target.flMap = Utils.findRequiredViewAsType(source, R.id.fl_map, "field 'flMap'", FrameLayout.class);
    target.tvTopDistance = Utils.findRequiredViewAsType(source, R.id.tv_top_distance, "field 'tvTopDistance'", TextView.class);
    target.llTopDistance = Utils.findRequiredViewAsType(source, R.id.ll_top_distance, "field 'llTopDistance'", LinearLayout.class);
    target.tvGpsStatus = Utils.findRequiredViewAsType(source, R.id.tv_gps_status, "field 'tvGpsStatus'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    target.tvAccuracy = Utils.findRequiredViewAsType(source, R.id.tv_accuracy, "field 'tvAccuracy'", TextView.class);
    target.llAccuracy = Utils.findRequiredViewAsType(source, R.id.ll_accuracy, "field 'llAccuracy'", LinearLayout.class);
    // For views that take a listener, lookup and cast are split. findRequiredView returns the
    // plain View, and its description names both the field and the handler so a missing-view error
    // points at both. castView then checks the class for the fragment field, while the uncast View
    // is kept here for unbind. The local variable view is reused by every later block of this
    // kind.
    View view = Utils.findRequiredView(source, R.id.tv_add_site, "field 'tvAddSite' and method 'onClick'");
    target.tvAddSite = Utils.castView(view, R.id.tv_add_site, "field 'tvAddSite'", TextView.class);
    tvAddSiteView = view;
    // DebouncingOnClickListener runs doClick only for the first click until the main thread has
    // handled its posted re-enable, so a rapid double tap reaches the handler once. The guard is
    // shared by all such listeners, so a near-simultaneous tap on another bound view is dropped
    // too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so one onClick can serve many views; target has to
        // tell them apart from p0. The anonymous class captures target, which is why unbind has to
        // remove these listeners.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_distance_measure, "field 'tvDistanceMeasure' and method 'onClick'");
    target.tvDistanceMeasure = Utils.castView(view, R.id.tv_distance_measure, "field 'tvDistanceMeasure'", TextView.class);
    tvDistanceMeasureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_marker_name_status, "field 'tvMarkerNameStatus' and method 'onClick'");
    target.tvMarkerNameStatus = Utils.castView(view, R.id.tv_marker_name_status, "field 'tvMarkerNameStatus'", TextView.class);
    tvMarkerNameStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_data, "field 'btnData' and method 'onClick'");
    target.btnData = Utils.castView(view, R.id.btn_data, "field 'btnData'", TextView.class);
    btnDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three radio views get fields only and no listener here. Any reaction to the chosen
    // mode is not wired up by this binding.
    target.rbAutomatic = Utils.findRequiredViewAsType(source, R.id.rb_automatic, "field 'rbAutomatic'", RadioButton.class);
    target.rbManual = Utils.findRequiredViewAsType(source, R.id.rb_manual, "field 'rbManual'", RadioButton.class);
    target.rgModel = Utils.findRequiredViewAsType(source, R.id.rg_model, "field 'rgModel'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_start, "field 'ivStart' and method 'onClick'");
    target.ivStart = Utils.castView(view, R.id.iv_start, "field 'ivStart'", ImageView.class);
    ivStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pause, "field 'ivPause' and method 'onClick'");
    target.ivPause = Utils.castView(view, R.id.iv_pause, "field 'ivPause'", ImageView.class);
    ivPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_brand, "field 'tvAddBrand' and method 'onClick'");
    target.tvAddBrand = Utils.castView(view, R.id.tv_add_brand, "field 'tvAddBrand'", TextView.class);
    tvAddBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutMarkerInfo = Utils.findRequiredViewAsType(source, R.id.layout_marker_info, "field 'layoutMarkerInfo'", ConstraintLayout.class);
    // Every clickable view from btnPopPre through btnPopMore forwards to onInfoClick instead of
    // onClick, and the views before and after use onClick. To move a view from one group to the
    // other, change which target method its doClick calls.
    view = Utils.findRequiredView(source, R.id.btnPopPre, "field 'btnPopPre' and method 'onInfoClick'");
    // The class passed to castView must match both the widget in the layout and the fragment
    // field's type. btnPopPre and btnPopNext are ImageView while btnPopSetTarget is a Button, so
    // changing a widget in the layout means changing the matching class here as well.
    target.btnPopPre = Utils.castView(view, R.id.btnPopPre, "field 'btnPopPre'", ImageView.class);
    btnPopPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPopNext, "field 'btnPopNext' and method 'onInfoClick'");
    target.btnPopNext = Utils.castView(view, R.id.btnPopNext, "field 'btnPopNext'", ImageView.class);
    btnPopNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPopSetTarget, "field 'btnPopSetTarget' and method 'onInfoClick'");
    target.btnPopSetTarget = Utils.castView(view, R.id.btnPopSetTarget, "field 'btnPopSetTarget'", Button.class);
    btnPopSetTargetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify, "field 'tvModify' and method 'onInfoClick'");
    target.tvModify = Utils.castView(view, R.id.tv_modify, "field 'tvModify'", TextView.class);
    tvModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoClick(p0);
      }
    });
    // v1 and v2 are looked up without a cast, so any View subclass in the layout satisfies them.
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.imgPhoto, "field 'imgPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_pop_edit, "field 'tvPopEdit' and method 'onInfoClick'");
    target.tvPopEdit = Utils.castView(view, R.id.tv_pop_edit, "field 'tvPopEdit'", TextView.class);
    tvPopEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoClick(p0);
      }
    });
    target.popTitle = Utils.findRequiredViewAsType(source, R.id.popTitle, "field 'popTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnMoveCancel, "field 'btnMoveCancel' and method 'onInfoClick'");
    target.btnMoveCancel = Utils.castView(view, R.id.btnMoveCancel, "field 'btnMoveCancel'", Button.class);
    btnMoveCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMoveConfirm, "field 'btnMoveConfirm' and method 'onInfoClick'");
    target.btnMoveConfirm = Utils.castView(view, R.id.btnMoveConfirm, "field 'btnMoveConfirm'", Button.class);
    btnMoveConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMove, "field 'btnMove' and method 'onInfoClick'");
    target.btnMove = Utils.castView(view, R.id.btnMove, "field 'btnMove'", Button.class);
    btnMoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoClick(p0);
      }
    });
    // clMove and tvPointType sit among the onInfoClick views but get no listener; only their
    // fields are set here and later nulled.
    target.clMove = Utils.findRequiredViewAsType(source, R.id.cl_move, "field 'clMove'", ConstraintLayout.class);
    target.tvPointType = Utils.findRequiredViewAsType(source, R.id.tv_point_type, "field 'tvPointType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit_desc, "field 'ivEditDesc' and method 'onInfoClick'");
    target.ivEditDesc = Utils.castView(view, R.id.iv_edit_desc, "field 'ivEditDesc'", ImageView.class);
    ivEditDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_desc, "field 'tvDesc' and method 'onInfoClick'");
    target.tvDesc = Utils.castView(view, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    tvDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoClick(p0);
      }
    });
    target.popLen = Utils.findRequiredViewAsType(source, R.id.popLen, "field 'popLen'", TextView.class);
    target.tvDegree = Utils.findRequiredViewAsType(source, R.id.tv_degree, "field 'tvDegree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.popLocation, "field 'popLocation' and method 'onInfoClick'");
    target.popLocation = Utils.castView(view, R.id.popLocation, "field 'popLocation'", TextView.class);
    popLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoClick(p0);
      }
    });
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
    view = Utils.findRequiredView(source, R.id.btnNavi, "field 'btnNavi' and method 'onInfoClick'");
    target.btnNavi = Utils.castView(view, R.id.btnNavi, "field 'btnNavi'", Button.class);
    btnNaviView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPopAddOrView, "field 'btnPopAddOrView' and method 'onInfoClick'");
    target.btnPopAddOrView = Utils.castView(view, R.id.btnPopAddOrView, "field 'btnPopAddOrView'", Button.class);
    btnPopAddOrViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pop_share, "field 'btnPopShare' and method 'onInfoClick'");
    target.btnPopShare = Utils.castView(view, R.id.btn_pop_share, "field 'btnPopShare'", Button.class);
    btnPopShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPopMore, "field 'btnPopMore' and method 'onInfoClick'");
    target.btnPopMore = Utils.castView(view, R.id.btnPopMore, "field 'btnPopMore'", Button.class);
    btnPopMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoClick(p0);
      }
    });
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // groupMore is a ConstraintLayout Group, which sets visibility and elevation for the views it
    // references rather than drawing anything itself. It is bound as a field only.
    target.groupMore = Utils.findRequiredViewAsType(source, R.id.group_more, "field 'groupMore'", Group.class);
    view = Utils.findRequiredView(source, R.id.tv_plan, "field 'tvPlan' and method 'onClick'");
    target.tvPlan = Utils.castView(view, R.id.tv_plan, "field 'tvPlan'", TextView.class);
    tvPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvConnect lies between two clickable views but has no listener. unbind therefore only nulls
    // its field and keeps no stored view for it.
    target.tvConnect = Utils.findRequiredViewAsType(source, R.id.tv_connect, "field 'tvConnect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_full_screen, "field 'tvFullScreen' and method 'onClick'");
    target.tvFullScreen = Utils.castView(view, R.id.tv_full_screen, "field 'tvFullScreen'", TextView.class);
    tvFullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clInfo = Utils.findRequiredViewAsType(source, R.id.cl_info, "field 'clInfo'", ConstraintLayout.class);
    target.clBottomMenu = Utils.findRequiredViewAsType(source, R.id.cl_bottom_menu, "field 'clBottomMenu'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_data, "field 'tvData' and method 'onClick'");
    target.tvData = Utils.castView(view, R.id.tv_data, "field 'tvData'", TextView.class);
    tvDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_review, "field 'tvReview' and method 'onClick'");
    target.tvReview = Utils.castView(view, R.id.tv_review, "field 'tvReview'", TextView.class);
    tvReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view gets a listener but no fragment field; its description names only the method. In
    // unbind it has no field to null, so tvMeasureAreaManualView is the only way to detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_measure_area_manual, "method 'onClick'");
    tvMeasureAreaManualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Works in two passes. First it nulls every fragment field the constructor set, then it removes
   * each stored listener and drops the stored view.
   */
  @Override
  public void unbind() {
    // Copying target to a local lets the rest of the method reach the fragment while this.target
    // is already null. Clearing the field before any other step means the binding counts as spent
    // even if a later step throws.
    HighwayMapFragment target = this.target;
    // A repeated call stops here with a clear IllegalStateException. Otherwise it would go on to
    // call setOnClickListener on stored views already set to null and fail with a
    // NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, fragment code that reads any of these fields sees null. Callers
    // must therefore not use the views between unbind and a new binding.
    target.glBar = null;
    target.flMap = null;
    target.tvTopDistance = null;
    target.llTopDistance = null;
    target.tvGpsStatus = null;
    target.tvLocation = null;
    target.llLocation = null;
    target.tvAccuracy = null;
    target.llAccuracy = null;
    target.tvAddSite = null;
    target.tvDistanceMeasure = null;
    target.tvMarkerNameStatus = null;
    target.btnData = null;
    target.rbAutomatic = null;
    target.rbManual = null;
    target.rgModel = null;
    target.ivStart = null;
    target.ivPause = null;
    target.tvAddBrand = null;
    target.layoutMarkerInfo = null;
    target.btnPopPre = null;
    target.btnPopNext = null;
    target.btnPopSetTarget = null;
    target.tvModify = null;
    target.v1 = null;
    target.imgPhoto = null;
    target.tvPopEdit = null;
    target.popTitle = null;
    target.btnMoveCancel = null;
    target.btnMoveConfirm = null;
    target.btnMove = null;
    target.clMove = null;
    target.tvPointType = null;
    target.ivEditDesc = null;
    target.tvDesc = null;
    target.popLen = null;
    target.tvDegree = null;
    target.popLocation = null;
    target.v2 = null;
    target.btnNavi = null;
    target.btnPopAddOrView = null;
    target.btnPopShare = null;
    target.btnPopMore = null;
    target.clBottom = null;
    target.tvMore = null;
    target.groupMore = null;
    target.tvPlan = null;
    target.tvConnect = null;
    target.tvShare = null;
    target.tvFullScreen = null;
    target.clInfo = null;
    target.clBottomMenu = null;
    target.tvData = null;
    target.tvReview = null;

    // Setting each listener to null drops the anonymous listener, and with it the captured target.
    // Without this, a view that outlives the binding would keep the fragment reachable and could
    // still call onClick or onInfoClick after unbind. The stored views are needed because the
    // fragment fields were already nulled above.
    tvAddSiteView.setOnClickListener(null);
    tvAddSiteView = null;
    tvDistanceMeasureView.setOnClickListener(null);
    tvDistanceMeasureView = null;
    tvMarkerNameStatusView.setOnClickListener(null);
    tvMarkerNameStatusView = null;
    btnDataView.setOnClickListener(null);
    btnDataView = null;
    ivStartView.setOnClickListener(null);
    ivStartView = null;
    ivPauseView.setOnClickListener(null);
    ivPauseView = null;
    tvAddBrandView.setOnClickListener(null);
    tvAddBrandView = null;
    btnPopPreView.setOnClickListener(null);
    btnPopPreView = null;
    btnPopNextView.setOnClickListener(null);
    btnPopNextView = null;
    btnPopSetTargetView.setOnClickListener(null);
    btnPopSetTargetView = null;
    tvModifyView.setOnClickListener(null);
    tvModifyView = null;
    tvPopEditView.setOnClickListener(null);
    tvPopEditView = null;
    btnMoveCancelView.setOnClickListener(null);
    btnMoveCancelView = null;
    btnMoveConfirmView.setOnClickListener(null);
    btnMoveConfirmView = null;
    btnMoveView.setOnClickListener(null);
    btnMoveView = null;
    ivEditDescView.setOnClickListener(null);
    ivEditDescView = null;
    tvDescView.setOnClickListener(null);
    tvDescView = null;
    popLocationView.setOnClickListener(null);
    popLocationView = null;
    btnNaviView.setOnClickListener(null);
    btnNaviView = null;
    btnPopAddOrViewView.setOnClickListener(null);
    btnPopAddOrViewView = null;
    btnPopShareView.setOnClickListener(null);
    btnPopShareView = null;
    btnPopMoreView.setOnClickListener(null);
    btnPopMoreView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    tvPlanView.setOnClickListener(null);
    tvPlanView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvFullScreenView.setOnClickListener(null);
    tvFullScreenView = null;
    tvDataView.setOnClickListener(null);
    tvDataView = null;
    tvReviewView.setOnClickListener(null);
    tvReviewView = null;
    // Cleared like the others even though it never had a fragment field. Any listener added in the
    // constructor needs a matching removal in this list.
    tvMeasureAreaManualView.setOnClickListener(null);
    tvMeasureAreaManualView = null;
  }
}
