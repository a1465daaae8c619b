/*
 * Stores InviteListFragment's title bar and the number and integral text views from source, and
 * unbind() sets all three back to null.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.invite;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.commui.nova.widget.TitleView;
import com.zaldalio.gpstoolbox.R;

/**
 * Binds InviteListFragment's views; unbind() undoes it.
 */
public class InviteListFragment_ViewBinding implements Unbinder {
  private InviteListFragment target;

  public InviteListFragment_ViewBinding(final InviteListFragment target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    // Lookups run top to bottom, so a missing tv_number throws before tvIntegral is looked up.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteListFragment target = this.target;
    // Any second unbind() throws here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvNumber = null;
    target.tvIntegral = null;
  }
}
