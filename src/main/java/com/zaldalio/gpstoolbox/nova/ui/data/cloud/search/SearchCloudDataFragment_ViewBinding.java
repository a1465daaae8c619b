/*
 * Looks up the views of a cloud-data search screen in an inflated layout, stores them in fields of
 * a SearchCloudDataFragment, and routes clicks on eight of them to the fragment's single onClick
 * method. The constructor does every lookup and attaches every listener at once, keeping a private
 * reference to each clickable view. unbind reverses this and may be called only once, because it
 * nulls the target and throws on any later call.
 */
package com.zaldalio.gpstoolbox.nova.ui.data.cloud.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.zaldalio.gpstoolbox.R;

/**
 * Implements ButterKnife's Unbinder so the owner can release the bindings through unbind when its
 * view goes away.
 */
public class SearchCloudDataFragment_ViewBinding implements Unbinder {
  private SearchCloudDataFragment target;

  /**
   * Each viewXXX field keeps one clickable view only so unbind can detach its listener; the fields
   * are set in the constructor and nulled in unbind.
   */
  private View viewa2c;

  private View viewec6;

  private View viewe72;

  private View viewdc1;

  private View view3de;

  private View viewcfc;

  private View view9f8;

  private View viewbe3;

  /**
   * source must contain every id used here; a missing one makes findRequiredView throw with the
   * given description in its message, and any fields after it are left unbound.
   */
  public SearchCloudDataFragment_ViewBinding(final SearchCloudDataFragment target, View source) {
    this.target = target;

    View view;
    // The view is first found as a plain View and then cast, because it serves both the ivBack
    // field and the click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewa2c = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks, on this or any other
    // debounced view, until the current click has been posted through; target.onClick tells the
    // eight views apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one step.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewec6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_done, "field 'ivDone' and method 'onClick'");
    target.ivDone = Utils.castView(view, R.id.iv_done, "field 'ivDone'", ImageView.class);
    viewe72 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEdtSelectedSize = Utils.findRequiredViewAsType(source, R.id.tv_edt_selected_size, "field 'tvEdtSelectedSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_select_all, "field 'tvEditSelectAll' and method 'onClick'");
    target.tvEditSelectAll = Utils.castView(view, R.id.tv_edit_select_all, "field 'tvEditSelectAll'", TextView.class);
    viewdc1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_review, "field 'tvEditReview' and method 'onClick'");
    target.tvEditReview = Utils.castView(view, R.id.tv_edit_review, "field 'tvEditReview'", TextView.class);
    view3de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_delete, "field 'tvEditDelete' and method 'onClick'");
    target.tvEditDelete = Utils.castView(view, R.id.tv_edit_delete, "field 'tvEditDelete'", TextView.class);
    viewcfc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_copy, "field 'tvEditCopy' and method 'onClick'");
    target.tvEditCopy = Utils.castView(view, R.id.tv_edit_copy, "field 'tvEditCopy'", TextView.class);
    view9f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_move, "field 'tvEditMove' and method 'onClick'");
    target.tvEditMove = Utils.castView(view, R.id.tv_edit_move, "field 'tvEditMove'", TextView.class);
    viewbe3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTopMenus = Utils.findRequiredViewAsType(source, R.id.ll_top_menus, "field 'llTopMenus'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchCloudDataFragment target = this.target;
    // Reading target into a local and clearing the field first makes a second unbind fail at once
    // instead of touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.recyclerView = null;
    target.ivDone = null;
    target.tvEdtSelectedSize = null;
    target.tvEditSelectAll = null;
    target.tvEditReview = null;
    target.tvEditDelete = null;
    target.tvEditCopy = null;
    target.tvEditMove = null;
    target.llTopMenus = null;

    // Removing the listeners drops the anonymous listeners' hold on the fragment, so the views no
    // longer keep it reachable.
    viewa2c.setOnClickListener(null);
    viewa2c = null;
    viewec6.setOnClickListener(null);
    viewec6 = null;
    viewe72.setOnClickListener(null);
    viewe72 = null;
    viewdc1.setOnClickListener(null);
    viewdc1 = null;
    view3de.setOnClickListener(null);
    view3de = null;
    viewcfc.setOnClickListener(null);
    viewcfc = null;
    view9f8.setOnClickListener(null);
    view9f8 = null;
    viewbe3.setOnClickListener(null);
    viewbe3 = null;
  }
}
