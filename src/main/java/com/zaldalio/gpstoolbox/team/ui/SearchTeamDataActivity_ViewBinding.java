/*
 * Connects a SearchTeamDataActivity to the views of its layout. The constructor looks up each
 * required view by id, casts it to the field's declared type and stores it on the activity. Eight
 * of these views also get a debouncing click listener that passes every click to the activity's
 * single onClick method. The eight clickable views are also kept in private fields, so unbind can
 * still remove their listeners after it has nulled the activity's fields. unbind may run once; a
 * second call throws.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

public class SearchTeamDataActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private SearchTeamDataActivity target;

  /**
   * This field and the seven like it below keep the clickable views apart from the activity's
   * fields. unbind nulls the activity's fields first and still needs these references to remove
   * the click listeners.
   */
  private View ivBackView;

  private View tvSearchView;

  private View ivDoneView;

  private View tvEditSelectAllView;

  private View tvEditCopyView;

  private View tvEditMoveView;

  private View tvEditDeleteView;

  private View tvEditReviewView;

  /**
   * Binds against the window's decor view, so the lookup covers the whole window. The content view
   * must already be set, or the required lookups throw.
   */
  public SearchTeamDataActivity_ViewBinding(SearchTeamDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing from source or the view has another type, and the
   * quoted description goes into the message. A layout change that drops or retypes any of these
   * views therefore fails here, at bind time.
   */
  public SearchTeamDataActivity_ViewBinding(final SearchTeamDataActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is looked up once, cast into the activity field,
    // saved in its private field and then given its listener.
    View view;
    target.toolbarTopGuideline = Utils.findRequiredViewAsType(source, R.id.toolbar_top_guideline, "field 'toolbarTopGuideline'", Guideline.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap reaches
    // target.onClick once, with the clicked view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields without a listener need no private copy, because unbind only has to null them on the
    // activity.
    target.etKey = Utils.findRequiredViewAsType(source, R.id.etKey, "field 'etKey'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlayoutTop = Utils.findRequiredViewAsType(source, R.id.rlayoutTop, "field 'rlayoutTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_done, "field 'ivDone' and method 'onClick'");
    target.ivDone = Utils.castView(view, R.id.iv_done, "field 'ivDone'", ImageView.class);
    ivDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEdtSelectedSize = Utils.findRequiredViewAsType(source, R.id.tv_edt_selected_size, "field 'tvEdtSelectedSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_select_all, "field 'tvEditSelectAll' and method 'onClick'");
    target.tvEditSelectAll = Utils.castView(view, R.id.tv_edit_select_all, "field 'tvEditSelectAll'", TextView.class);
    tvEditSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_copy, "field 'tvEditCopy' and method 'onClick'");
    target.tvEditCopy = Utils.castView(view, R.id.tv_edit_copy, "field 'tvEditCopy'", TextView.class);
    tvEditCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_move, "field 'tvEditMove' and method 'onClick'");
    target.tvEditMove = Utils.castView(view, R.id.tv_edit_move, "field 'tvEditMove'", TextView.class);
    tvEditMoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_delete, "field 'tvEditDelete' and method 'onClick'");
    target.tvEditDelete = Utils.castView(view, R.id.tv_edit_delete, "field 'tvEditDelete'", TextView.class);
    tvEditDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_review, "field 'tvEditReview' and method 'onClick'");
    target.tvEditReview = Utils.castView(view, R.id.tv_edit_review, "field 'tvEditReview'", TextView.class);
    tvEditReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // None of the last seven bindings gets a listener. Each one still throws if its view is
    // missing or has the wrong type.
    target.llTopMenus = Utils.findRequiredViewAsType(source, R.id.ll_top_menus, "field 'llTopMenus'", LinearLayout.class);
    target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", ConstraintLayout.class);
    target.listHis = Utils.findRequiredViewAsType(source, R.id.listHis, "field 'listHis'", ListView.class);
    target.rvDatas = Utils.findRequiredViewAsType(source, R.id.rv_datas, "field 'rvDatas'", RecyclerView.class);
    target.txtMsg = Utils.findRequiredViewAsType(source, R.id.txtMsg, "field 'txtMsg'", TextView.class);
    target.rlayoutButtom = Utils.findRequiredViewAsType(source, R.id.rlayoutButtom, "field 'rlayoutButtom'", RelativeLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
  }

  /**
   * First nulls all nineteen bound fields on the activity, then detaches and drops the eight click
   * listeners. After this the binding holds neither the activity nor its views.
   */
  @Override
  public void unbind() {
    SearchTeamDataActivity target = this.target;
    // A second call finds target already null and throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTopGuideline = null;
    target.ivBack = null;
    target.etKey = null;
    target.tvSearch = null;
    target.rlayoutTop = null;
    target.ivDone = null;
    target.tvEdtSelectedSize = null;
    target.tvEditSelectAll = null;
    target.tvEditCopy = null;
    target.tvEditMove = null;
    target.tvEditDelete = null;
    target.tvEditReview = null;
    target.llTopMenus = null;
    target.statusBar = null;
    target.listHis = null;
    target.rvDatas = null;
    target.txtMsg = null;
    target.rlayoutButtom = null;
    target.rootView = null;

    // The listeners are removed through the saved views because the activity fields were nulled
    // above. Clearing them drops the anonymous listeners, each of which holds the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivDoneView.setOnClickListener(null);
    ivDoneView = null;
    tvEditSelectAllView.setOnClickListener(null);
    tvEditSelectAllView = null;
    tvEditCopyView.setOnClickListener(null);
    tvEditCopyView = null;
    tvEditMoveView.setOnClickListener(null);
    tvEditMoveView = null;
    tvEditDeleteView.setOnClickListener(null);
    tvEditDeleteView = null;
    tvEditReviewView.setOnClickListener(null);
    tvEditReviewView = null;
  }
}
