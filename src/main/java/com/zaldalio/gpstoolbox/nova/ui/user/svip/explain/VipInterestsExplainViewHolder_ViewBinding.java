/*
 * The constructor stores the single title TextView of one item view in the holder, throwing if
 * that id is missing. unbind() sets it back to null and throws if it has already been called.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.svip.explain;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds VipInterestsExplainViewHolder's views; unbind() undoes it.
 */
public class VipInterestsExplainViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind() has run.
   */
  private VipInterestsExplainViewHolder target;

  public VipInterestsExplainViewHolder_ViewBinding(final VipInterestsExplainViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    VipInterestsExplainViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
