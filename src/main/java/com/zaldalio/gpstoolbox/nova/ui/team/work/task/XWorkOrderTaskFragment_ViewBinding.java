/*
 * Wires XWorkOrderTaskFragment to its layout. tvConfirm and titleView are stored in the fragment,
 * and both the confirm and see views forward clicks to the fragment's single onClick(View), which
 * receives the clicked view to tell them apart. unbind() nulls the fields and detaches both
 * listeners.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.work.task;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.commui.nova.widget.TitleView;
import com.zaldalio.gpstoolbox.R;

/**
 * Binds XWorkOrderTaskFragment's views and click handlers; unbind() undoes it.
 */
public class XWorkOrderTaskFragment_ViewBinding implements Unbinder {
  private XWorkOrderTaskFragment target;

  private View viewTvConfirm;

  /**
   * This is the only handle kept on the see view, since the fragment has no field for it; unbind()
   * needs it to remove the listener.
   */
  private View viewTvSee;

  public XWorkOrderTaskFragment_ViewBinding(final XWorkOrderTaskFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    view = Utils.findRequiredView(source, R.id.tv_see, "method 'onClick'");
    viewTvSee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XWorkOrderTaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfirm = null;
    target.titleView = null;

    // Removing the listeners detaches the anonymous listeners, which hold the fragment as target,
    // from views that may outlive the binding.
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewTvSee.setOnClickListener(null);
    viewTvSee = null;
  }
}
