/*
 * Links MemberSetActivity's ten fields to views in a tree and sends clicks from the back button,
 * the delete text, the search row, the close icon and the "all" text to one onViewClicked(View)
 * method. The binding stores the five clicked views itself; unbind() first nulls the activity's
 * fields and then removes those listeners, and a second unbind() throws. With the one-argument
 * constructor the root is the window's decor view, so the content view has to be set beforehand. A
 * missing id or a wrong view class makes construction throw.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds the views of MemberSetActivity by id and routes its clicks; every view is required.
 */
public class MemberSetActivity_ViewBinding implements Unbinder {
  private MemberSetActivity target;

  /**
   * Raw references to the clicked views, kept so unbind() can detach their listeners.
   */
  private View btnBackView;

  private View tvDeleteView;

  private View rlSearchView;

  private View ivCloseView;

  private View tvAllView;

  public MemberSetActivity_ViewBinding(MemberSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberSetActivity_ViewBinding(final MemberSetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // Every listener here calls the same handler, so onViewClicked must switch on the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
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
    // cbAll is looked up under the id cb_member, not cb_all, so the layout must provide a CheckBox
    // with that id.
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_member, "field 'cbAll'", CheckBox.class);
    target.lvMember = Utils.findRequiredViewAsType(source, R.id.lv_member, "field 'lvMember'", ListView.class);
    // tvAll is a separate clickable text, distinct from the cbAll checkbox; both are required
    // views.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlBottom is bound only as a field; it gets no listener.
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MemberSetActivity target = this.target;
    // target doubles as the "still bound" flag; null means unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvDelete = null;
    target.rlSearch = null;
    target.tvName = null;
    target.ivClose = null;
    target.cbAll = null;
    target.lvMember = null;
    target.tvAll = null;
    target.rlBottom = null;
    // Nulling the listeners releases the anonymous listeners, which capture the final target, so
    // the views no longer hold a path to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
  }
}
