/*
 * Wires ExportLocusActivity's layout into seven fields by finding each required view under the
 * source view and casting it. btn_back, btn_export and the rl_time RelativeLayout get debounced
 * listeners that all call target.onViewClicked, so that method has to tell them apart by id.
 * unbind runs once, nulling the seven fields and detaching the three listeners.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds the views of ExportLocusActivity by id and routes its clicks; every view is required.
 */
public class ExportLocusActivity_ViewBinding implements Unbinder {
  private ExportLocusActivity target;

  private View btnBackView;

  private View btnExportView;

  /**
   * Kept so unbind can detach the listener set on the rl_time layout.
   */
  private View rlTimeView;

  public ExportLocusActivity_ViewBinding(ExportLocusActivity target) {
    // Searches from the activity's decor view, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public ExportLocusActivity_ViewBinding(final ExportLocusActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_export, "field 'btnExport' and method 'onViewClicked'");
    target.btnExport = Utils.castView(view, R.id.btn_export, "field 'btnExport'", Button.class);
    btnExportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // findRequiredView throws IllegalStateException if rl_time is missing, and castView throws the
    // same if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_time, "field 'rlTime' and method 'onViewClicked'");
    target.rlTime = Utils.castView(view, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    rlTimeView = view;
    // Setting a listener makes this layout clickable, so like the buttons it routes debounced
    // clicks through onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvMember = Utils.findRequiredViewAsType(source, R.id.lv_member, "field 'lvMember'", ListView.class);
  }

  @Override
  public void unbind() {
    ExportLocusActivity target = this.target;
    // Throws on a second call, before rlTimeView and the other View fields, already null, are
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.btnExport = null;
    target.tvTime = null;
    target.tvDate = null;
    target.rlTime = null;
    target.lvMember = null;
    // Detaching the listeners stops the views from holding the anonymous listeners that capture
    // target.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnExportView.setOnClickListener(null);
    btnExportView = null;
    rlTimeView.setOnClickListener(null);
    rlTimeView = null;
  }
}
