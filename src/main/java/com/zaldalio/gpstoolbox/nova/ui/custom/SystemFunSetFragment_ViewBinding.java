/*
 * Connects the title, tab row and paged list of a SystemFunSetFragment to its fields, and nulls
 * them on unbind. The constructor and unbind() cover the same three fields, and the binding
 * refuses a second unbind.
 */
package com.zaldalio.gpstoolbox.nova.ui.custom;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public class SystemFunSetFragment_ViewBinding implements Unbinder {
  private SystemFunSetFragment target;

  /**
   * Each view is required. A missing id, or a view of another type, fails here rather than leaving
   * a null field.
   */
  public SystemFunSetFragment_ViewBinding(SystemFunSetFragment target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.tlTitle = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'tlTitle'", TabLayout.class);
    target.rvHigh = Utils.findRequiredViewAsType(source, R.id.rv_high, "field 'rvHigh'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SystemFunSetFragment target = this.target;
    // A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tlTitle = null;
    target.rvHigh = null;
  }
}
