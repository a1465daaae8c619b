/*
 * Connects MapActivity's view fields and click handling to its layout using Butterknife. The
 * constructor looks up twenty views by id and stores them in the activity's fields. Fifteen of
 * them also get a debouncing click listener that forwards to onViewClicked. The fifteen clickable
 * views are kept in this object's own fields so that unbind can later clear both the activity's
 * references and the listeners. A missing id or a wrong widget type throws during construction, so
 * the layout must already be on the activity, and unbind may be called only once.
 */
package com.zaldalio.gpstoolbox;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MapActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private MapActivity target;

  /**
   * These fifteen fields keep the raw View that received a click listener, so unbind can still
   * detach the listener after the activity's typed field has been nulled.
   */
  private View btnPopPreView;
  private View btnPopNextView;
  private View btnPopSetTargetView;
  private View btnMoveCancelView;
  private View btnMoveView;
  private View tvDescView;
  private View popLocationView;
  private View btnNaviView;
  private View btnPopAddOrViewView;
  private View btnPopShareView;
  private View btnPopMoreView;
  private View btnMoveConfirmView;
  private View tvModifyView;
  private View tvPopEditView;
  private View ivEditDescView;

  /**
   * Uses the window's decor view as the search root, so the ids are found anywhere in the
   * activity's window; call it after setContentView, or the required lookups fail.
   */
  public MapActivity_ViewBinding(MapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each clickable entry takes the same steps in order: find the view or throw, cast it to the
   * declared widget type, remember it for unbind, then attach a listener. The source view itself
   * is not retained.
   */
  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method when the id is
    // absent from source, so a layout without btnPopPre fails here instead of later with a
    // NullPointerException.
    view = Utils.findRequiredView(source, R.id.btnPopPre, "field 'btnPopPre' and method 'onViewClicked'");
    target.btnPopPre = Utils.castView(view, R.id.btnPopPre, "field 'btnPopPre'", ImageView.class);
    btnPopPreView = view;
    // The listener captures the constructor's final target parameter rather than this.target, so
    // it keeps calling the activity until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All fifteen listeners call the same onViewClicked, so the passed view is the only thing
        // that tells which control was clicked.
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
    // Views used only for display are found and cast in one call and get no listener, so no
    // separate View field is kept for them.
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
    view = Utils.findRequiredView(source, R.id.tv_desc, "field 'tvDesc' and method 'onViewClicked'");
    // The field name tvDesc differs from the id tv_desc; the message string uses the field name,
    // so a failure points at the Java field.
    target.tvDesc = Utils.castView(view, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    tvDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.popLen = Utils.findRequiredViewAsType(source, R.id.popLen, "field 'popLen'", TextView.class);
    target.tvDegree = Utils.findRequiredViewAsType(source, R.id.tv_degree, "field 'tvDegree'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.btnMoveConfirm, "field 'btnMoveConfirm' and method 'onViewClicked'");
    target.btnMoveConfirm = Utils.castView(view, R.id.btnMoveConfirm, "field 'btnMoveConfirm'", Button.class);
    btnMoveConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPointType = Utils.findRequiredViewAsType(source, R.id.tv_point_type, "field 'tvPointType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_modify, "field 'tvModify' and method 'onViewClicked'");
    target.tvModify = Utils.castView(view, R.id.tv_modify, "field 'tvModify'", TextView.class);
    tvModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pop_edit, "field 'tvPopEdit' and method 'onViewClicked'");
    target.tvPopEdit = Utils.castView(view, R.id.tv_pop_edit, "field 'tvPopEdit'", TextView.class);
    tvPopEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_desc, "field 'ivEditDesc' and method 'onViewClicked'");
    target.ivEditDesc = Utils.castView(view, R.id.iv_edit_desc, "field 'ivEditDesc'", ImageView.class);
    ivEditDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the binding: it takes the target, nulls this.target first so that a second call
   * throws, then clears the twenty activity fields and detaches the fifteen listeners.
   */
  @Override
  public void unbind() {
    MapActivity target = this.target;
    // Calling unbind twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in the activity that reads these fields sees null instead of the old
    // views.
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
    target.btnMoveConfirm = null;
    target.tvPointType = null;
    target.tvModify = null;
    target.tvPopEdit = null;
    target.ivEditDesc = null;

    // Passing null removes the listener that holds the activity, so a view that outlives this call
    // no longer reaches it; the stored View reference is then cleared as well.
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
    btnMoveConfirmView.setOnClickListener(null);
    btnMoveConfirmView = null;
    tvModifyView.setOnClickListener(null);
    tvModifyView = null;
    tvPopEditView.setOnClickListener(null);
    tvPopEditView = null;
    ivEditDescView.setOnClickListener(null);
    ivEditDescView = null;
  }
}
