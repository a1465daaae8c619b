/*
 * Binds the views of an inflated layout into a MapFragment's fields and sends taps on twenty-two
 * of them to the fragment's single onViewClicked handler; unbind undoes all of it. The constructor
 * looks up each view by resource id under the given root, casts it to the field's widget type and
 * assigns it. Each clickable view also gets a debouncing listener and is remembered in one of this
 * object's own View fields. Those remembered views and the target are the only state the
 * constructor and unbind share. The constructor must run first, and unbind may run only once: a
 * second call finds the target already cleared and throws.
 */
package com.zaldalio.gpstoolbox.frmt;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

public class MapFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. The constructor sets it and unbind nulls it, and that null is how a
   * repeated unbind is detected.
   */
  private MapFragment target;

  /**
   * Each View field below holds a view that was given a click listener, so unbind can detach that
   * listener later. Views bound without a listener are not kept here, because unbind only has to
   * null the fragment's field for them.
   */
  private View btnBackView;
  private View btnClAddSiteView;
  private View btnClRangingView;
  private View tvConnectView;
  private View btnClShareView;
  private View btnClFullView;
  private View btnClPlanView;
  private View btnClMoreView;
  private View btnClOverlayView;
  private View btnPopPreView;
  private View btnPopNextView;
  private View btnPopSetTargetView;
  private View btnMoveCancelView;
  private View btnMoveView;
  private View popLocationView;
  private View btnNaviView;
  private View btnPopAddOrViewView;
  private View btnPopShareView;
  private View btnPopMoreView;
  private View btnCancelSearchView;
  private View btnLocationView;
  private View btnSearchView;

  /**
   * source is the root view that every lookup searches, and every lookup is required. If an id is
   * missing from that hierarchy, Butter Knife throws an IllegalStateException containing the
   * description string, and binding stops partway with the earlier fields already assigned. target
   * is final so the anonymous listeners below can capture it.
   */
  public MapFragment_ViewBinding(final MapFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType finds and casts in one step. The quoted description only shows up in
    // the exception message when the view is missing or has the wrong class.
    target.etLocation = Utils.findRequiredViewAsType(source, R.id.etLocation, "field 'etLocation'", EditText.class);
    target.checkBoxShowName = Utils.findRequiredViewAsType(source, R.id.checkBoxShowName, "field 'checkBoxShowName'", CheckBox.class);
    target.fragment1 = Utils.findRequiredViewAsType(source, R.id.fragment1, "field 'fragment1'", ConstraintLayout.class);
    // A reused scratch variable for views that both fill a field and get a listener. A plain find
    // comes first and castView checks the type afterwards, so one lookup serves both the field and
    // the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    // castView throws if the found view is not a Button, and the message names btnBack.
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    // Kept so unbind can remove this listener; without the reference, the view would keep a
    // listener that holds the fragment.
    btnBackView = view;
    // Every clickable view follows this pattern: a DebouncingOnClickListener whose doClick passes
    // the tapped view to target.onViewClicked. The fragment therefore has to tell the views apart
    // by the view it receives, for example by its id. The debouncing base class drops a repeated
    // tap that arrives before the previous one has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.rlayoutTop = Utils.findRequiredViewAsType(source, R.id.rlayoutTop, "field 'rlayoutTop'", ConstraintLayout.class);
    target.lvHistory = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'lvHistory'", ListView.class);
    // Clickable views are not limited to Button. ConstraintLayout containers, TextViews and
    // ImageViews here are bound the same way and sent to the same handler.
    view = Utils.findRequiredView(source, R.id.btn_cl_add_site, "field 'btnClAddSite' and method 'onViewClicked'");
    target.btnClAddSite = Utils.castView(view, R.id.btn_cl_add_site, "field 'btnClAddSite'", ConstraintLayout.class);
    btnClAddSiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cl_ranging, "field 'btnClRanging' and method 'onViewClicked'");
    target.btnClRanging = Utils.castView(view, R.id.btn_cl_ranging, "field 'btnClRanging'", ConstraintLayout.class);
    btnClRangingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_connect, "field 'tvConnect' and method 'onViewClicked'");
    target.tvConnect = Utils.castView(view, R.id.tv_connect, "field 'tvConnect'", TextView.class);
    tvConnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cl_share, "field 'btnClShare' and method 'onViewClicked'");
    target.btnClShare = Utils.castView(view, R.id.btn_cl_share, "field 'btnClShare'", ConstraintLayout.class);
    btnClShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cl_full, "field 'btnClFull' and method 'onViewClicked'");
    target.btnClFull = Utils.castView(view, R.id.btn_cl_full, "field 'btnClFull'", ConstraintLayout.class);
    btnClFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cl_plan, "field 'btnClPlan' and method 'onViewClicked'");
    target.btnClPlan = Utils.castView(view, R.id.btn_cl_plan, "field 'btnClPlan'", ConstraintLayout.class);
    btnClPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layExpend is a plain field with no listener, found and cast in one call.
    target.layExpend = Utils.findRequiredViewAsType(source, R.id.lay_expend, "field 'layExpend'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_cl_more, "field 'btnClMore' and method 'onViewClicked'");
    target.btnClMore = Utils.castView(view, R.id.btn_cl_more, "field 'btnClMore'", ConstraintLayout.class);
    btnClMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cl_overlay, "field 'btnClOverlay' and method 'onViewClicked'");
    target.btnClOverlay = Utils.castView(view, R.id.btn_cl_overlay, "field 'btnClOverlay'", ConstraintLayout.class);
    btnClOverlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnPopPre and btnPopNext are cast to ImageView. If the layout used a widget that is not an
    // ImageView, castView would throw here.
    view = Utils.findRequiredView(source, R.id.btnPopPre, "field 'btnPopPre' and method 'onViewClicked'");
    target.btnPopPre = Utils.castView(view, R.id.btnPopPre, "field 'btnPopPre'", ImageView.class);
    btnPopPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPopNext, "field 'btnPopNext' and method 'onViewClicked'");
    target.btnPopNext = Utils.castView(view, R.id.btnPopNext, "field 'btnPopNext'", ImageView.class);
    btnPopNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPopSetTarget, "field 'btnPopSetTarget' and method 'onViewClicked'");
    target.btnPopSetTarget = Utils.castView(view, R.id.btnPopSetTarget, "field 'btnPopSetTarget'", Button.class);
    btnPopSetTargetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imgPhoto and popTitle are display-only fields: found and cast in one call with no listener,
    // so unbind only nulls them.
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.imgPhoto, "field 'imgPhoto'", ImageView.class);
    target.popTitle = Utils.findRequiredViewAsType(source, R.id.popTitle, "field 'popTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnMoveCancel, "field 'btnMoveCancel' and method 'onViewClicked'");
    target.btnMoveCancel = Utils.castView(view, R.id.btnMoveCancel, "field 'btnMoveCancel'", Button.class);
    btnMoveCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMove, "field 'btnMove' and method 'onViewClicked'");
    target.btnMove = Utils.castView(view, R.id.btnMove, "field 'btnMove'", Button.class);
    btnMoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.popLen = Utils.findRequiredViewAsType(source, R.id.popLen, "field 'popLen'", TextView.class);
    target.tvDegree = Utils.findRequiredViewAsType(source, R.id.tv_degree, "field 'tvDegree'", TextView.class);
    // popLocation is a TextView that also takes taps, routed the same way as the buttons.
    view = Utils.findRequiredView(source, R.id.popLocation, "field 'popLocation' and method 'onViewClicked'");
    target.popLocation = Utils.castView(view, R.id.popLocation, "field 'popLocation'", TextView.class);
    popLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNavi, "field 'btnNavi' and method 'onViewClicked'");
    target.btnNavi = Utils.castView(view, R.id.btnNavi, "field 'btnNavi'", Button.class);
    btnNaviView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPopAddOrView, "field 'btnPopAddOrView' and method 'onViewClicked'");
    target.btnPopAddOrView = Utils.castView(view, R.id.btnPopAddOrView, "field 'btnPopAddOrView'", Button.class);
    btnPopAddOrViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pop_share, "field 'btnPopShare' and method 'onViewClicked'");
    target.btnPopShare = Utils.castView(view, R.id.btn_pop_share, "field 'btnPopShare'", Button.class);
    btnPopShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPopMore, "field 'btnPopMore' and method 'onViewClicked'");
    target.btnPopMore = Utils.castView(view, R.id.btnPopMore, "field 'btnPopMore'", Button.class);
    btnPopMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field layoutInfo is filled from the id rlayoutButtom. Because the field name and the id
    // differ, search the layout by the id, not the field name, when tracing this view.
    target.layoutInfo = Utils.findRequiredViewAsType(source, R.id.rlayoutButtom, "field 'layoutInfo'", RelativeLayout.class);
    // The ImageButton fields bound from here down to ibSave are fields only. This class attaches
    // no listener to them, so any click behaviour for them has to come from the fragment itself.
    target.btnCloseConnection = Utils.findRequiredViewAsType(source, R.id.btnCloseConnection, "field 'btnCloseConnection'", ImageButton.class);
    target.popSiteLineLen = Utils.findRequiredViewAsType(source, R.id.popSiteLineLen, "field 'popSiteLineLen'", TextView.class);
    target.btnConnectionBack = Utils.findRequiredViewAsType(source, R.id.btnConnectionBack, "field 'btnConnectionBack'", ImageButton.class);
    target.btnConnectionDelete = Utils.findRequiredViewAsType(source, R.id.btnConnectionDelete, "field 'btnConnectionDelete'", ImageButton.class);
    target.btnConnectionSave = Utils.findRequiredViewAsType(source, R.id.btnConnectionSave, "field 'btnConnectionSave'", ImageButton.class);
    target.popSiteCount = Utils.findRequiredViewAsType(source, R.id.popSiteCount, "field 'popSiteCount'", TextView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.rlayoutTopConnection = Utils.findRequiredViewAsType(source, R.id.rlayoutTopConnection, "field 'rlayoutTopConnection'", ConstraintLayout.class);
    // btnCloseDistance through btnDistanceSave follow the same field-only pattern as
    // btnCloseConnection through btnConnectionSave above.
    target.btnCloseDistance = Utils.findRequiredViewAsType(source, R.id.btnCloseDistance, "field 'btnCloseDistance'", ImageButton.class);
    target.txtDistanceMi = Utils.findRequiredViewAsType(source, R.id.txtDistanceMi, "field 'txtDistanceMi'", TextView.class);
    target.btnDistanceBack = Utils.findRequiredViewAsType(source, R.id.btnDistanceBack, "field 'btnDistanceBack'", ImageButton.class);
    target.btnDistanceDelete = Utils.findRequiredViewAsType(source, R.id.btnDistanceDelete, "field 'btnDistanceDelete'", ImageButton.class);
    target.btnDistanceSave = Utils.findRequiredViewAsType(source, R.id.btnDistanceSave, "field 'btnDistanceSave'", ImageButton.class);
    target.ibClose = Utils.findRequiredViewAsType(source, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.ibDelete = Utils.findRequiredViewAsType(source, R.id.ib_delete, "field 'ibDelete'", ImageButton.class);
    target.ibSave = Utils.findRequiredViewAsType(source, R.id.ib_save, "field 'ibSave'", ImageButton.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // The radio buttons and their groups are bound as fields only; no checked-change or click
    // listener is set here.
    target.rbHand = Utils.findRequiredViewAsType(source, R.id.rb_hand, "field 'rbHand'", RadioButton.class);
    target.rbPlan = Utils.findRequiredViewAsType(source, R.id.rb_plan, "field 'rbPlan'", RadioButton.class);
    target.rgHandplan = Utils.findRequiredViewAsType(source, R.id.rg_handplan, "field 'rgHandplan'", RadioGroup.class);
    target.rbWalking = Utils.findRequiredViewAsType(source, R.id.rb_walking, "field 'rbWalking'", RadioButton.class);
    target.rbBiking = Utils.findRequiredViewAsType(source, R.id.rb_biking, "field 'rbBiking'", RadioButton.class);
    target.rbDriving = Utils.findRequiredViewAsType(source, R.id.rb_driving, "field 'rbDriving'", RadioButton.class);
    target.rgPlan = Utils.findRequiredViewAsType(source, R.id.rg_plan, "field 'rgPlan'", RadioGroup.class);
    // btnCancelSearch, btnLocation and btnSearch get a listener but no field on the fragment, so
    // the description names only the method. Their only reference is the View field in this class,
    // which unbind uses.
    view = Utils.findRequiredView(source, R.id.btnCancelSearch, "method 'onViewClicked'");
    btnCancelSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLocation, "method 'onViewClicked'");
    btnLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSearch, "method 'onViewClicked'");
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor. It nulls every fragment field the constructor assigned and removes
   * every listener it attached, so neither the fragment nor the listeners keep the old view
   * hierarchy reachable through this binding.
   */
  @Override
  public void unbind() {
    // Copied to a local because the field is cleared before the fragment's fields are nulled.
    MapFragment target = this.target;
    // A second call sees null here and throws, so each binding can be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so the check above fails on every later call even if
    // something below throws.
    this.target = null;

    // Each field the constructor assigned is set back to null, in the same order. A field added to
    // the constructor needs a matching line here, or the fragment keeps a reference to the old
    // view.
    target.etLocation = null;
    target.checkBoxShowName = null;
    target.fragment1 = null;
    target.btnBack = null;
    target.llSearch = null;
    target.tvSearch = null;
    target.ivClose = null;
    target.rlayoutTop = null;
    target.lvHistory = null;
    target.btnClAddSite = null;
    target.btnClRanging = null;
    target.tvConnect = null;
    target.btnClShare = null;
    target.btnClFull = null;
    target.btnClPlan = null;
    target.layExpend = null;
    target.btnClMore = null;
    target.btnClOverlay = null;
    target.btnPopPre = null;
    target.btnPopNext = null;
    target.btnPopSetTarget = null;
    target.imgPhoto = null;
    target.popTitle = null;
    target.btnMoveCancel = null;
    target.btnMove = null;
    target.tvDesc = null;
    target.popLen = null;
    target.tvDegree = null;
    target.popLocation = null;
    target.btnNavi = null;
    target.btnPopAddOrView = null;
    target.btnPopShare = null;
    target.btnPopMore = null;
    target.layoutInfo = null;
    target.btnCloseConnection = null;
    target.popSiteLineLen = null;
    target.btnConnectionBack = null;
    target.btnConnectionDelete = null;
    target.btnConnectionSave = null;
    target.popSiteCount = null;
    target.tips = null;
    target.rlayoutTopConnection = null;
    target.btnCloseDistance = null;
    target.txtDistanceMi = null;
    target.btnDistanceBack = null;
    target.btnDistanceDelete = null;
    target.btnDistanceSave = null;
    target.ibClose = null;
    target.tvDistance = null;
    target.ibBack = null;
    target.ibDelete = null;
    target.ibSave = null;
    target.llTop = null;
    target.rbHand = null;
    target.rbPlan = null;
    target.rgHandplan = null;
    target.rbWalking = null;
    target.rbBiking = null;
    target.rbDriving = null;
    target.rgPlan = null;

    // Each listener is detached before its stored view reference is dropped. The anonymous
    // listeners capture the fragment, so leaving them on the views would keep the fragment
    // reachable from those views.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnClAddSiteView.setOnClickListener(null);
    btnClAddSiteView = null;
    btnClRangingView.setOnClickListener(null);
    btnClRangingView = null;
    tvConnectView.setOnClickListener(null);
    tvConnectView = null;
    btnClShareView.setOnClickListener(null);
    btnClShareView = null;
    btnClFullView.setOnClickListener(null);
    btnClFullView = null;
    btnClPlanView.setOnClickListener(null);
    btnClPlanView = null;
    btnClMoreView.setOnClickListener(null);
    btnClMoreView = null;
    btnClOverlayView.setOnClickListener(null);
    btnClOverlayView = null;
    btnPopPreView.setOnClickListener(null);
    btnPopPreView = null;
    btnPopNextView.setOnClickListener(null);
    btnPopNextView = null;
    btnPopSetTargetView.setOnClickListener(null);
    btnPopSetTargetView = null;
    btnMoveCancelView.setOnClickListener(null);
    btnMoveCancelView = null;
    btnMoveView.setOnClickListener(null);
    btnMoveView = null;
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
    // The three views with no fragment field are released the same way as the rest, through their
    // stored references alone.
    btnCancelSearchView.setOnClickListener(null);
    btnCancelSearchView = null;
    btnLocationView.setOnClickListener(null);
    btnLocationView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
