package com.zaldalio.gpstoolbox.nova.ui.dialog.search.poi;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds HistorySearchViewHolder's views; unbind() undoes it.
 */
public class HistorySearchViewHolder_ViewBinding implements Unbinder {
  private HistorySearchViewHolder target;

  public HistorySearchViewHolder_ViewBinding(final HistorySearchViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HistorySearchViewHolder target = this.target;
    // Throws on a repeated unbind, because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
