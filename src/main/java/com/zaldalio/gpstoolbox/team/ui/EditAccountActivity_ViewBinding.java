/*
 * Wires EditAccountActivity's layout into nine fields by finding each required view under the
 * source view and casting it; these include an EditText, a LuRecyclerView inside a
 * SwipeRefreshLayout, and a bottom toolbar. btn_back, btn_create and btn_export also get debounced
 * listeners that all call target.onViewClicked, so that method must branch on the clicked view's
 * id. unbind runs once: it nulls the nine fields, then detaches the three listeners held in the
 * View fields.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.zaldalio.gpstoolbox.R;

/**
 * Binds the views of EditAccountActivity by id and routes its clicks; every view is required.
 */
public class EditAccountActivity_ViewBinding implements Unbinder {
  private EditAccountActivity target;

  /**
   * Held only so unbind can remove this view's listener; btnCreateView and btnExportView serve the
   * same purpose.
   */
  private View btnBackView;

  private View btnCreateView;

  private View btnExportView;

  public EditAccountActivity_ViewBinding(EditAccountActivity target) {
    // The decor view is the lookup root, so every id must exist in the window once the content
    // view is set, or construction throws.
    this(target, target.getWindow().getDecorView());
  }

  public EditAccountActivity_ViewBinding(final EditAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent, and castView throws the
    // same if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // The debouncing base class drops a click that arrives before the library re-enables clicks on
    // the main thread, so a double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_create, "field 'btnCreate' and method 'onViewClicked'");
    target.btnCreate = Utils.castView(view, R.id.btn_create, "field 'btnCreate'", Button.class);
    btnCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_export, "field 'btnExport' and method 'onViewClicked'");
    target.btnExport = Utils.castView(view, R.id.btn_export, "field 'btnExport'", Button.class);
    btnExportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBottomToolbar = Utils.findRequiredViewAsType(source, R.id.rl_bottom_toolbar, "field 'rlBottomToolbar'", RelativeLayout.class);
    target.lrvTeam = Utils.findRequiredViewAsType(source, R.id.lrv_team, "field 'lrvTeam'", LuRecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    EditAccountActivity target = this.target;
    // A second call throws here, before the already nulled View fields could be dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.etNum = null;
    target.btnCreate = null;
    target.tvCount = null;
    target.btnExport = null;
    target.rlBottomToolbar = null;
    target.lrvTeam = null;
    target.srlRefresh = null;
    // Clearing the listeners removes the views' path back to the activity through the captured
    // target.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnCreateView.setOnClickListener(null);
    btnCreateView = null;
    btnExportView.setOnClickListener(null);
    btnExportView = null;
  }
}
