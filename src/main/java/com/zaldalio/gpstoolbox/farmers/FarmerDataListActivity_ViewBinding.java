/*
 * Connects the activity's layout views to its fields and forwards their clicks to onViewClicked.
 * Each clickable view is looked up as a required view, cast to its field type, kept in a private
 * field and given a debouncing listener. Views that are never clicked are only looked up and
 * stored. unbind reverses all of this: it clears the activity's fields and removes the listeners
 * it set.
 */
package com.zaldalio.gpstoolbox.farmers;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

public class FarmerDataListActivity_ViewBinding implements Unbinder {
  /**
   * Set on construction and cleared by unbind. While it is null, a second unbind call fails
   * instead of running twice.
   */
  private FarmerDataListActivity target;

  /**
   * Each of these seven fields keeps one clickable view so that unbind can remove its listener
   * after the activity's own field has been nulled.
   */
  private View view7f090112;

  private View view7f090167;

  private View view7f0900a1;

  private View view7f0900d1;

  private View view7f0900d2;

  private View view7f090091;

  private View view7f09009d;

  public FarmerDataListActivity_ViewBinding(FarmerDataListActivity target) {
    // Uses the window's decor view as the lookup root, so views in the activity's content view can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public FarmerDataListActivity_ViewBinding(final FarmerDataListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks the id, and the description string is used in
    // that failure's message. castView checks that the view has the field's type.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view7f090112 = view;
    // The debouncing listener drops a repeat click that arrives too soon after the last one, then
    // passes the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title has no click handler, so it is looked up and cast in one step and no view
    // reference is kept.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", Button.class);
    view7f090167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'onViewClicked'");
    target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", ImageView.class);
    view7f0900a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtSelSize = Utils.findRequiredViewAsType(source, R.id.txtSelSize, "field 'txtSelSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSelAll, "field 'btnSelAll' and method 'onViewClicked'");
    target.btnSelAll = Utils.castView(view, R.id.btnSelAll, "field 'btnSelAll'", Button.class);
    view7f0900d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSelBefore, "field 'btnSelBefore' and method 'onViewClicked'");
    target.btnSelBefore = Utils.castView(view, R.id.btnSelBefore, "field 'btnSelBefore'", Button.class);
    view7f0900d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    view7f090091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llAction is only shown or hidden by the activity, so it gets a field but no listener.
    target.llAction = Utils.findRequiredViewAsType(source, R.id.ll_action, "field 'llAction'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnDelete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btnDelete, "field 'btnDelete'", Button.class);
    view7f09009d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FarmerDataListActivity target = this.target;
    // Guards against a second call, because target is nulled right below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.btnRight = null;
    target.rvData = null;
    target.btnDone = null;
    target.txtSelSize = null;
    target.btnSelAll = null;
    target.btnSelBefore = null;
    target.btnCancel = null;
    target.llAction = null;
    target.btnDelete = null;

    // Removing the listeners drops the anonymous classes that reference the activity through
    // target. Then each stored view is released.
    view7f090112.setOnClickListener(null);
    view7f090112 = null;
    view7f090167.setOnClickListener(null);
    view7f090167 = null;
    view7f0900a1.setOnClickListener(null);
    view7f0900a1 = null;
    view7f0900d1.setOnClickListener(null);
    view7f0900d1 = null;
    view7f0900d2.setOnClickListener(null);
    view7f0900d2 = null;
    view7f090091.setOnClickListener(null);
    view7f090091 = null;
    view7f09009d.setOnClickListener(null);
    view7f09009d = null;
  }
}
