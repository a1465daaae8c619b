/*
 * Connects HelpCenterFragment to its layout. The title bar, recycler view, expandable help list
 * and bottom constraint layout become fields, while the feedback and manual text views are both
 * fields and click sources routed to the fragment's onClick(View). Lookups are interleaved with
 * listener setup, so a missing later id throws after earlier listeners are already attached.
 * unbind() nulls all six fields and then detaches both listeners using the stored view handles.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.help;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.commui.nova.widget.TitleView;
import com.zaldalio.gpstoolbox.R;

/**
 * Binds HelpCenterFragment's views and click handlers; unbind() undoes it.
 */
public class HelpCenterFragment_ViewBinding implements Unbinder {
  private HelpCenterFragment target;

  /**
   * This is the same object as target.tvFeedback, kept here because unbind() nulls the fragment
   * field before it removes the listener.
   */
  private View viewTvFeedback;

  private View viewTvManual;

  public HelpCenterFragment_ViewBinding(final HelpCenterFragment target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    view = Utils.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedback' and method 'onClick'");
    target.tvFeedback = Utils.castView(view, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    viewTvFeedback = view;
    // The listener captures the final target parameter, so the fragment stays reachable from this
    // view until setOnClickListener(null) runs in unbind().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // elvHelp must be an ExpandableListView; any other view type under elv_help fails the cast
    // check.
    target.elvHelp = Utils.findRequiredViewAsType(source, R.id.elv_help, "field 'elvHelp'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.tv_manual, "field 'tvManual' and method 'onClick'");
    target.tvManual = Utils.castView(view, R.id.tv_manual, "field 'tvManual'", TextView.class);
    viewTvManual = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    HelpCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvFeedback = null;
    target.recyclerView = null;
    target.elvHelp = null;
    target.tvManual = null;
    target.clBottom = null;

    viewTvFeedback.setOnClickListener(null);
    viewTvFeedback = null;
    viewTvManual.setOnClickListener(null);
    viewTvManual = null;
  }
}
