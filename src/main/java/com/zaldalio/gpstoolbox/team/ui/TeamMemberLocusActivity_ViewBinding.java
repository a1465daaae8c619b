/*
 * Binds a TeamMemberLocusActivity's widgets to its fields and sends clicks on seven views to the
 * activity's single onViewClicked handler, then undoes all of this in unbind. The constructor
 * looks up each view by resource ID under a root view and casts it to the field's widget type. For
 * each clickable view it keeps a private reference, so that unbind can later detach the listener.
 * unbind works only once after construction: it clears the target reference first, so a second
 * call throws.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

public class TeamMemberLocusActivity_ViewBinding implements Unbinder {
  private TeamMemberLocusActivity target;

  /**
   * Views that have listeners are held here apart from the activity's fields, because ll_overly
   * and ll_member have no field on the activity and unbind still needs a handle on them to remove
   * their listeners.
   */
  private View btnBackView;

  private View tvOpenView;

  private View tvCloseView;

  private View llDataView;

  private View tvSharedView;

  private View llOverlyView;

  private View llMemberView;

  /**
   * Uses the window's decor view as the root, so the lookups search the activity's whole content
   * hierarchy.
   */
  public TeamMemberLocusActivity_ViewBinding(TeamMemberLocusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeamMemberLocusActivity_ViewBinding(final TeamMemberLocusActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the ID is absent or the view has another type; the quoted
    // description names the field in that error.
    target.fragment1 = Utils.findRequiredViewAsType(source, R.id.fragment1, "field 'fragment1'", RelativeLayout.class);
    // The lookup and the cast are separate steps here because the same view is needed both as the
    // btnBack field and as the listener host kept in btnBackView.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // The debouncing wrapper drops a quick repeated tap, and the real dispatch happens in doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls this same method and passes itself, so the activity has to
        // tell the views apart by their ID.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onViewClicked'");
    target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
    tvOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvState = Utils.findRequiredViewAsType(source, R.id.rv_state, "field 'rvState'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clToolsPenal = Utils.findRequiredViewAsType(source, R.id.cl_tools_penal, "field 'clToolsPenal'", ConstraintLayout.class);
    target.btnPopPre = Utils.findRequiredViewAsType(source, R.id.btnPopPre, "field 'btnPopPre'", ImageView.class);
    target.btnPopNext = Utils.findRequiredViewAsType(source, R.id.btnPopNext, "field 'btnPopNext'", ImageView.class);
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.imgPhoto, "field 'imgPhoto'", ImageView.class);
    target.popTitle = Utils.findRequiredViewAsType(source, R.id.popTitle, "field 'popTitle'", TextView.class);
    target.btnMoveCancel = Utils.findRequiredViewAsType(source, R.id.btnMoveCancel, "field 'btnMoveCancel'", Button.class);
    target.btnMove = Utils.findRequiredViewAsType(source, R.id.btnMove, "field 'btnMove'", Button.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.popLen = Utils.findRequiredViewAsType(source, R.id.popLen, "field 'popLen'", TextView.class);
    target.tvDegree = Utils.findRequiredViewAsType(source, R.id.tv_degree, "field 'tvDegree'", TextView.class);
    target.popLocation = Utils.findRequiredViewAsType(source, R.id.popLocation, "field 'popLocation'", TextView.class);
    target.btnNavi = Utils.findRequiredViewAsType(source, R.id.btnNavi, "field 'btnNavi'", Button.class);
    target.btnPopAddOrView = Utils.findRequiredViewAsType(source, R.id.btnPopAddOrView, "field 'btnPopAddOrView'", Button.class);
    target.btnPopDelete = Utils.findRequiredViewAsType(source, R.id.btnPopDelete, "field 'btnPopDelete'", Button.class);
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.clBottom, "field 'clBottom'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_data, "field 'llData' and method 'onViewClicked'");
    target.llData = Utils.castView(view, R.id.ll_data, "field 'llData'", LinearLayout.class);
    llDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shared, "field 'tvShared' and method 'onViewClicked'");
    target.tvShared = Utils.castView(view, R.id.tv_shared, "field 'tvShared'", TextView.class);
    tvSharedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_overly is looked up only to attach a listener; no activity field receives it, so unbind
    // nulls only the stored view.
    view = Utils.findRequiredView(source, R.id.ll_overly, "method 'onViewClicked'");
    llOverlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_member is handled like ll_overly: listener only, no activity field.
    view = Utils.findRequiredView(source, R.id.ll_member, "method 'onViewClicked'");
    llMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeamMemberLocusActivity target = this.target;
    // Reading and then clearing this.target makes a second unbind fail here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field on the activity reads null, so code that runs after unbind
    // must not use them.
    target.fragment1 = null;
    target.btnBack = null;
    target.tvTitle = null;
    target.tvOnline = null;
    target.tvTotal = null;
    target.tvOpen = null;
    target.rvState = null;
    target.tvClose = null;
    target.clToolsPenal = null;
    target.btnPopPre = null;
    target.btnPopNext = null;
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
    target.btnPopDelete = null;
    target.clBottom = null;
    target.llData = null;
    target.tvShared = null;

    // Removing each listener drops the anonymous listener objects, which hold a reference to the
    // activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    llDataView.setOnClickListener(null);
    llDataView = null;
    tvSharedView.setOnClickListener(null);
    tvSharedView = null;
    llOverlyView.setOnClickListener(null);
    llOverlyView = null;
    llMemberView.setOnClickListener(null);
    llMemberView = null;
  }
}
