/*
 * Binds ManagerSetActivity's eight fields from a view tree and forwards clicks on the back button,
 * the search row and the close icon to onViewClicked(View), the one handler for all three. Views
 * are found by id and cast to the field's type, so a missing or differently typed view stops
 * construction. unbind() clears the fields, detaches the three listeners, and throws if it runs
 * again.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds the views of ManagerSetActivity by id and routes its clicks; every view is required.
 */
public class ManagerSetActivity_ViewBinding implements Unbinder {
  private ManagerSetActivity target;

  /**
   * Keeps the raw clicked views so unbind() can set their listeners to null and let go of the
   * activity captured in each anonymous listener.
   */
  private View btnBackView;

  private View rlSearchView;

  private View ivCloseView;

  public ManagerSetActivity_ViewBinding(ManagerSetActivity target) {
    // Uses the decor view as root, so the activity's content view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public ManagerSetActivity_ViewBinding(final ManagerSetActivity target, View source) {
    this.target = target;

    View view;
    // tvTitle is bound before btnBack; the lookup order has no effect because each call searches
    // the whole tree on its own.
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
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.lvMember = Utils.findRequiredViewAsType(source, R.id.lv_member, "field 'lvMember'", ListView.class);
  }

  @Override
  public void unbind() {
    ManagerSetActivity target = this.target;
    // Guards against a double unbind: target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnBack = null;
    target.tvRight = null;
    target.rlSearch = null;
    target.tvName = null;
    target.ivClose = null;
    target.tvHint = null;
    target.lvMember = null;
    // Removing the listeners drops the anonymous classes, each of which holds the final target
    // parameter.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
