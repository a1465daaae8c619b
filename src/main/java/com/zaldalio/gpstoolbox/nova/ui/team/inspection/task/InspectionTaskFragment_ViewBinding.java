/*
 * Binds InspectionTaskFragment's title bar, list and tv_see text view, and sends clicks on tv_see
 * and tv_confirm to the fragment's shared onClick(View). tv_confirm gets a listener but no field,
 * so unbind() only detaches its listener.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.inspection.task;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lib.commui.nova.widget.TitleView;
import com.zaldalio.gpstoolbox.R;

/**
 * Binds InspectionTaskFragment's views and click handlers; unbind() undoes it.
 */
public class InspectionTaskFragment_ViewBinding implements Unbinder {
  private InspectionTaskFragment target;

  private View viewTvSee;

  private View viewTvConfirm;

  public InspectionTaskFragment_ViewBinding(final InspectionTaskFragment target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    // The view is kept in viewTvSee because unbind() nulls target.tvSee before it removes the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_see, "field 'tvSee' and method 'onClick'");
    target.tvSee = Utils.castView(view, R.id.tv_see, "field 'tvSee'", TextView.class);
    viewTvSee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // recyclerView must be the LRecyclerView class from the jdsjlzx library, or the cast throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LRecyclerView.class);
    // Only the method is bound for tv_confirm, so the required lookup's message mentions onClick
    // alone.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InspectionTaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvSee = null;
    target.recyclerView = null;

    viewTvSee.setOnClickListener(null);
    viewTvSee = null;
    // Dropping the listener releases the captured fragment from the tv_confirm view.
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
