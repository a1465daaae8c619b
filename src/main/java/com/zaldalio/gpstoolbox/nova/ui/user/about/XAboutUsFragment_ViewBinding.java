/*
 * Populates the title bar, recycler view and record text fields of XAboutUsFragment from source
 * and clears them on unbind(). No click handlers are attached, so unbind() only nulls fields.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.about;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.commui.nova.widget.TitleView;
import com.zaldalio.gpstoolbox.R;

/**
 * Binds XAboutUsFragment's views; unbind() undoes it.
 */
public class XAboutUsFragment_ViewBinding implements Unbinder {
  private XAboutUsFragment target;

  public XAboutUsFragment_ViewBinding(final XAboutUsFragment target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    // recyclerView must be an androidx RecyclerView; the type check fails for any other view under
    // recycler_view.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
  }

  @Override
  public void unbind() {
    XAboutUsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line the binding is spent, and any further unbind() call throws.
    this.target = null;

    target.titleView = null;
    target.recyclerView = null;
    target.tvRecord = null;
  }
}
