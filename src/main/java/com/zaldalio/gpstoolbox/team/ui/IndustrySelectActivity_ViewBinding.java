/*
 * Connects IndustrySelectActivity's fields to views found under the given root. Clicks on the back
 * button, the close icon and the search row all go to the activity's single onViewClicked(View)
 * handler, which has to tell them apart by the view it receives. The one-argument constructor
 * searches the window's decor view, so the layout must already be set. unbind() reverses the work:
 * it nulls the activity's fields, detaches the three listeners and can run only once per binding.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds the views of IndustrySelectActivity by id and routes its clicks; every view is required.
 */
public class IndustrySelectActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); its null state marks the binding as cleared.
   */
  private IndustrySelectActivity target;

  /**
   * Views that got click listeners are kept here, apart from the activity's typed fields, so
   * unbind() can still reach them to detach the listeners.
   */
  private View btnBackView;

  private View ivCloseView;

  private View rlSearchView;

  public IndustrySelectActivity_ViewBinding(IndustrySelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IndustrySelectActivity_ViewBinding(final IndustrySelectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.elvIndustry = Utils.findRequiredViewAsType(source, R.id.elv_industry, "field 'elvIndustry'", ExpandableListView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IndustrySelectActivity target = this.target;
    // A second call throws instead of doing nothing; target is cleared before the fields, so a
    // repeat is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.elvIndustry = null;
    target.tvName = null;
    target.ivClose = null;
    target.rlSearch = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
  }
}
