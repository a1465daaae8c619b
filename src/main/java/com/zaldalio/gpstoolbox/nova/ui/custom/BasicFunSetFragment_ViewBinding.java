/*
 * Fills BasicFunSetFragment's titleView and recyclerView from source and nulls them again in
 * unbind(); no click listeners are set, so unbind has none to remove.
 */
package com.zaldalio.gpstoolbox.nova.ui.custom;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.commui.nova.widget.TitleView;
import com.zaldalio.gpstoolbox.R;

/**
 * Binds BasicFunSetFragment's views; unbind() undoes it.
 */
public class BasicFunSetFragment_ViewBinding implements Unbinder {
  private BasicFunSetFragment target;

  public BasicFunSetFragment_ViewBinding(final BasicFunSetFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BasicFunSetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.recyclerView = null;
  }
}
