/*
 * Binds the views of a map screen's layout to fields on the fragment and routes their clicks, then
 * undoes all of it on request. The constructor finds each view by resource id under the given
 * root, casts it to the field's declared type and stores it on the fragment. Clickable views also
 * get a debouncing listener that forwards to either the fragment's onClick or its onInfoClick, and
 * this class keeps its own reference to each of those views. unbind clears the fragment's fields,
 * detaches those listeners and drops the kept views, and works only once per instance.
 */
package com.zaldalio.gpstoolbox.deliver;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Implements ButterKnife's Unbinder, so callers release the bindings through unbind. Each instance
 * is tied to one fragment and one source view tree.
 */
public class DeliverMapFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It doubles as the guard in unbind: once it is null, the
   * bindings count as cleared.
   */
  private DeliverMapFragment target;

  /**
   * Each of these View fields keeps a clickable view from the constructor only so unbind can
   * remove its listener later. The fragment's typed field for the same view is cleared separately.
   */
  private View ivBackView;

  private View ivCloseView;

  private View tvSearchView;

  private View tvDataView;

  private View tvOverlayView;

  private View tvMarkerNameStatusView;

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

  private View tvActionDotView;

  private View tvExplainView;

  /**
   * source is the root of the layout. Every lookup is required, so a missing id or a view of an
   * incompatible class makes ButterKnife throw an IllegalStateException naming the field. The
   * constructor then stops, and fields later in the sequence stay unset.
   */
  public DeliverMapFragment_ViewBinding(final DeliverMapFragment target, View source) {
    // Stored so unbind can reach the fragment. The parameter is final because every anonymous
    // listener below captures it.
    this.target = target;

    target.flMap = Utils.findRequiredViewAsType(source, R.id.fl_map, "field 'flMap'", FrameLayout.class);
    target.groupTopSearch = Utils.findRequiredViewAsType(source, R.id.group_top_search, "field 'groupTopSearch'", Group.class);
    // Scratch reference reused for each clickable view. It holds the raw View from
    // findRequiredView, which is cast for the fragment's field and also copied into this class's
    // own field for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener keeps one enabled flag shared by all its instances and re-enables
    // it by posting to the view. A fast double tap, or taps on two different bound views in the
    // same frame, reaches the fragment only once. p0 is the clicked view itself, so one handler
    // method receives clicks from many views and gets the view it must act on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call. Nothing is kept here for them because there is no listener to detach.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llSearch is a plain container. Its children etSearch and tvSearch are bound on their own
    // ids, not through it.
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_data, "field 'tvData' and method 'onClick'");
    target.tvData = Utils.castView(view, R.id.tv_data, "field 'tvData'", TextView.class);
    tvDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_overlay, "field 'tvOverlay' and method 'onClick'");
    target.tvOverlay = Utils.castView(view, R.id.tv_overlay, "field 'tvOverlay'", TextView.class);
    tvOverlayView = view;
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
    // layoutOption and layoutMarkerInfo are bound only as containers; clicks on them are not
    // routed anywhere by this class.
    target.layoutOption = Utils.findRequiredViewAsType(source, R.id.layout_option, "field 'layoutOption'", LinearLayout.class);
    target.layoutMarkerInfo = Utils.findRequiredViewAsType(source, R.id.layout_marker_info, "field 'layoutMarkerInfo'", ConstraintLayout.class);
    // From btnPopPre through btnPopMore, clicks go to onInfoClick instead of onClick. The view
    // passed in is still the clicked view, so only the handler method differs.
    view = Utils.findRequiredView(source, R.id.btnPopPre, "field 'btnPopPre' and method 'onInfoClick'");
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
    // The declared class passed to castView must match the field. Here it is Button while the two
    // arrows above are ImageView, so changing a widget's class in the layout without changing the
    // field makes binding throw.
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
    // v1 and v2 are bound as plain View with no cast, so any widget class under those ids is
    // accepted.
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
    // clMove groups the move controls whose buttons are bound just above. Only the container
    // reference is stored here.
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
    // popLen and tvDegree are display-only, so they get no listener and no kept view.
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
    // clBottom and ivSignSight close the list of display-only views. The two views after them
    // route back to onClick, not onInfoClick.
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", ConstraintLayout.class);
    target.ivSignSight = Utils.findRequiredViewAsType(source, R.id.iv_sign_sight, "field 'ivSignSight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_action_dot, "field 'tvActionDot' and method 'onClick'");
    target.tvActionDot = Utils.castView(view, R.id.tv_action_dot, "field 'tvActionDot'", TextView.class);
    tvActionDotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The resource id btn_explain feeds the field tvExplain. The error strings use the field name,
    // so a lookup failure here mentions tvExplain.
    view = Utils.findRequiredView(source, R.id.btn_explain, "field 'tvExplain' and method 'onClick'");
    target.tvExplain = Utils.castView(view, R.id.btn_explain, "field 'tvExplain'", TextView.class);
    tvExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the fragment's fields be cleared through it after this.target has already
    // been set to null.
    DeliverMapFragment target = this.target;
    // A second call to unbind throws here, because the first call cleared this.target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so the guard above trips on every later call.
    this.target = null;

    // Drops the fragment's references to the old views. Fragment code that reads these fields
    // after unbind sees null and must check for it.
    target.flMap = null;
    target.groupTopSearch = null;
    target.ivBack = null;
    target.etSearch = null;
    target.ivClose = null;
    target.tvSearch = null;
    target.llSearch = null;
    target.tvData = null;
    target.tvOverlay = null;
    target.tvMarkerNameStatus = null;
    target.layoutOption = null;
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
    target.ivSignSight = null;
    target.tvActionDot = null;
    target.tvExplain = null;

    // Each listener is an anonymous class holding the fragment, so removing it breaks the path
    // from the view back to the fragment. The kept view is dropped next. These steps use this
    // class's own copies, so nulling the fragment's fields above does not affect them.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvDataView.setOnClickListener(null);
    tvDataView = null;
    tvOverlayView.setOnClickListener(null);
    tvOverlayView = null;
    tvMarkerNameStatusView.setOnClickListener(null);
    tvMarkerNameStatusView = null;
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
    tvActionDotView.setOnClickListener(null);
    tvActionDotView = null;
    tvExplainView.setOnClickListener(null);
    tvExplainView = null;
  }
}
