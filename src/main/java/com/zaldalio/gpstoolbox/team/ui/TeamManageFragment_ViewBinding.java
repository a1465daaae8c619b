/*
 * Binds 22 views of TeamManageFragment under a root view the caller passes in. Fifteen clickable
 * views forward debounced clicks to a single onViewClicked, which must tell them apart by the View
 * it receives. These include the pay, name, id, industry, manage, download, map, exit, back and
 * data rows. The ll_auto, ll_update, ll_edit, cl_self and ll_look views get a click listener but
 * no fragment field. unbind clears the 22 fields and then removes all 15 listeners, and a second
 * call throws.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zaldalio.gpstoolbox.R;

/**
 * Binds the views of TeamManageFragment by id and routes its clicks; every view is required.
 */
public class TeamManageFragment_ViewBinding implements Unbinder {
  private TeamManageFragment target;

  /**
   * Each of these fifteen fields keeps a clickable view so its listener can be removed in unbind.
   * The last five have no counterpart field on the fragment.
   */
  private View tvPayView;

  private View llTeamNameView;

  private View llTeamIdView;

  private View llIndustryView;

  private View llManageView;

  private View llDownloadView;

  private View llMapView;

  private View btnExitView;

  private View btnBackView;

  private View llDataView;

  private View viewLlAuto;

  private View viewLlUpdate;

  private View viewLlEdit;

  private View viewClSelf;

  private View viewLlLook;

  /**
   * There is no window-based constructor, so source must be the fragment's inflated root. The
   * first required id that is missing throws IllegalStateException, and views bound before it stay
   * assigned.
   */
  public TeamManageFragment_ViewBinding(final TeamManageFragment target, View source) {
    this.target = target;

    View view;
    // The first four views are display-only; the first click binding is tv_pay below.
    target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIcon'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
    target.tvPayHint = Utils.findRequiredViewAsType(source, R.id.tv_pay_hint, "field 'tvPayHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    // The anonymous listener captures target, so the fragment stays reachable from this view until
    // unbind detaches it. Debouncing drops a click that arrives before an earlier debounced click
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clPay = Utils.findRequiredViewAsType(source, R.id.cl_pay, "field 'clPay'", ConstraintLayout.class);
    target.tvTeamId = Utils.findRequiredViewAsType(source, R.id.tv_team_id, "field 'tvTeamId'", TextView.class);
    // tvCopy is bound without a listener, while the row ll_team_id below is clickable.
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_team_name, "field 'llTeamName' and method 'onViewClicked'");
    // The ll_ rows in this layout are cast to RelativeLayout, not LinearLayout. Changing one to a
    // LinearLayout in the layout would make castView throw for that field.
    target.llTeamName = Utils.castView(view, R.id.ll_team_name, "field 'llTeamName'", RelativeLayout.class);
    llTeamNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_team_id, "field 'llTeamId' and method 'onViewClicked'");
    target.llTeamId = Utils.castView(view, R.id.ll_team_id, "field 'llTeamId'", RelativeLayout.class);
    llTeamIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_industry, "field 'llIndustry' and method 'onViewClicked'");
    target.llIndustry = Utils.castView(view, R.id.ll_industry, "field 'llIndustry'", RelativeLayout.class);
    llIndustryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_manage, "field 'llManage' and method 'onViewClicked'");
    target.llManage = Utils.castView(view, R.id.ll_manage, "field 'llManage'", RelativeLayout.class);
    llManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_download, "field 'llDownload' and method 'onViewClicked'");
    target.llDownload = Utils.castView(view, R.id.ll_download, "field 'llDownload'", RelativeLayout.class);
    llDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_map, "field 'llMap' and method 'onViewClicked'");
    target.llMap = Utils.castView(view, R.id.ll_map, "field 'llMap'", RelativeLayout.class);
    llMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onViewClicked'");
    // Cast to TextView even though the field is named btnExit, so the layout may use any TextView
    // subclass here.
    target.btnExit = Utils.castView(view, R.id.btn_exit, "field 'btnExit'", TextView.class);
    btnExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llDataSet gets a field only, while ll_data directly below is the clickable row.
    target.llDataSet = Utils.findRequiredViewAsType(source, R.id.ll_data_set, "field 'llDataSet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_data, "field 'llData' and method 'onViewClicked'");
    target.llData = Utils.castView(view, R.id.ll_data, "field 'llData'", RelativeLayout.class);
    llDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlayoutTop = Utils.findRequiredViewAsType(source, R.id.rlayoutTop, "field 'rlayoutTop'", RelativeLayout.class);
    // From here on, views are bound only for their click. The description names just the method,
    // and only this object keeps the reference.
    view = Utils.findRequiredView(source, R.id.ll_auto, "method 'onViewClicked'");
    viewLlAuto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_update, "method 'onViewClicked'");
    viewLlUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit, "method 'onViewClicked'");
    viewLlEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_self, "method 'onViewClicked'");
    viewClSelf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_look, "method 'onViewClicked'");
    viewLlLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeamManageFragment target = this.target;
    // Throws on repeat. Otherwise the listener removals below would dereference fields that the
    // first call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIcon = null;
    target.tvName = null;
    target.ivAvatar = null;
    target.tvPayHint = null;
    target.tvPay = null;
    target.clPay = null;
    target.tvTeamId = null;
    target.tvCopy = null;
    target.llTeamName = null;
    target.llTeamId = null;
    target.tvTeamName = null;
    target.tvIndustry = null;
    target.llIndustry = null;
    target.llManage = null;
    target.llDownload = null;
    target.llMap = null;
    target.btnExit = null;
    target.tvTitle = null;
    target.btnBack = null;
    target.llDataSet = null;
    target.llData = null;
    target.rlayoutTop = null;
    // Listener removal follows field clearing and covers all fifteen views wired in the
    // constructor, including the five with no fragment field.
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    llTeamNameView.setOnClickListener(null);
    llTeamNameView = null;
    llTeamIdView.setOnClickListener(null);
    llTeamIdView = null;
    llIndustryView.setOnClickListener(null);
    llIndustryView = null;
    llManageView.setOnClickListener(null);
    llManageView = null;
    llDownloadView.setOnClickListener(null);
    llDownloadView = null;
    llMapView.setOnClickListener(null);
    llMapView = null;
    btnExitView.setOnClickListener(null);
    btnExitView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    llDataView.setOnClickListener(null);
    llDataView = null;
    viewLlAuto.setOnClickListener(null);
    viewLlAuto = null;
    viewLlUpdate.setOnClickListener(null);
    viewLlUpdate = null;
    viewLlEdit.setOnClickListener(null);
    viewLlEdit = null;
    viewClSelf.setOnClickListener(null);
    viewClSelf = null;
    viewLlLook.setOnClickListener(null);
    viewLlLook = null;
  }
}
