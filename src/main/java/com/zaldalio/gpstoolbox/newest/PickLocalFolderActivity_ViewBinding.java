/*
 * Fills PickLocalFolderActivity's fifteen bound fields from views found by id under a source view,
 * and routes clicks on the back, paste and create views to the activity's onViewClicked. The
 * constructor does the lookups in order, and a missing required id throws with the quoted
 * description. Each clickable view is kept in a private field so that unbind can detach its
 * listener. unbind clears the target first, then the activity's fields, then the listeners, and
 * calling it a second time throws.
 */
package com.zaldalio.gpstoolbox.newest;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

public class PickLocalFolderActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; null after unbind, which is what lets a repeated unbind be detected.
   */
  private PickLocalFolderActivity target;

  /**
   * Stored only so unbind can remove this view's listener; the next two fields serve the same
   * purpose.
   */
  private View view2131296462;

  private View view2131296353;

  private View view2131296351;

  public PickLocalFolderActivity_ViewBinding(PickLocalFolderActivity target) {
    // The decor view is used as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public PickLocalFolderActivity_ViewBinding(final PickLocalFolderActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTopGuideline = Utils.findRequiredViewAsType(source, R.id.toolbar_top_guideline, "field 'toolbarTopGuideline'", Guideline.class);
    target.layoutStatusBarTitle = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_title, "field 'layoutStatusBarTitle'", TextView.class);
    // Looked up untyped first because the same view gets a listener; the description names both
    // the field and the handler for error messages.
    view = Utils.findRequiredView(source, R.id.layout_status_bar_back, "field 'layoutStatusBarBack' and method 'onViewClicked'");
    target.layoutStatusBarBack = Utils.castView(view, R.id.layout_status_bar_back, "field 'layoutStatusBarBack'", ImageView.class);
    view2131296462 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutStatusBarRightMenuTv = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_right_menu_tv, "field 'layoutStatusBarRightMenuTv'", TextView.class);
    target.layoutStatusBarRightMenuIv = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_right_menu_iv, "field 'layoutStatusBarRightMenuIv'", ImageView.class);
    target.layoutStatusBarRoot = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_root, "field 'layoutStatusBarRoot'", ConstraintLayout.class);
    target.layoutStatusBarBottomLine = Utils.findRequiredView(source, R.id.layout_status_bar_bottom_line, "field 'layoutStatusBarBottomLine'");
    // The paste and create buttons share onViewClicked with back, and the handler picks an action
    // from the view's id.
    view = Utils.findRequiredView(source, R.id.btn_paste, "field 'btnPaste' and method 'onViewClicked'");
    target.btnPaste = Utils.castView(view, R.id.btn_paste, "field 'btnPaste'", Button.class);
    view2131296353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottomBar = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar, "field 'llBottomBar'", LinearLayout.class);
    target.recyCloudDatas = Utils.findRequiredViewAsType(source, R.id.recy_cloud_datas, "field 'recyCloudDatas'", RecyclerView.class);
    target.ivUp = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'ivUp'", ImageView.class);
    target.recylistFolderIndex = Utils.findRequiredViewAsType(source, R.id.recylist_folder_index, "field 'recylistFolderIndex'", RecyclerView.class);
    target.llTopIndexBar = Utils.findRequiredViewAsType(source, R.id.ll_top_index_bar, "field 'llTopIndexBar'", LinearLayout.class);
    target.rlTopToolbar = Utils.findRequiredViewAsType(source, R.id.rl_top_toolbar, "field 'rlTopToolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_create, "field 'btnCreate' and method 'onViewClicked'");
    target.btnCreate = Utils.castView(view, R.id.btn_create, "field 'btnCreate'", Button.class);
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PickLocalFolderActivity target = this.target;
    // Fails fast on a second unbind instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references keeps the activity from holding its views after unbinding.
    target.toolbarTopGuideline = null;
    target.layoutStatusBarTitle = null;
    target.layoutStatusBarBack = null;
    target.layoutStatusBarRightMenuTv = null;
    target.layoutStatusBarRightMenuIv = null;
    target.layoutStatusBarRoot = null;
    target.layoutStatusBarBottomLine = null;
    target.btnPaste = null;
    target.llBottomBar = null;
    target.recyCloudDatas = null;
    target.ivUp = null;
    target.recylistFolderIndex = null;
    target.llTopIndexBar = null;
    target.rlTopToolbar = null;
    target.btnCreate = null;

    // Listeners capture the target, so each is removed before its stored view is released.
    view2131296462.setOnClickListener(null);
    view2131296462 = null;
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
  }
}
