/*
 * Looks up a folder-index row's two text views in the row's view and stores them on the view
 * holder. On unbind it nulls both, so the holder stops referencing those views.
 */
package com.zaldalio.gpstoolbox.nova.ui.data.select;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds FolderIndexViewHolder's views; unbind() undoes it.
 */
public class FolderIndexViewHolder_ViewBinding implements Unbinder {
  private FolderIndexViewHolder target;

  public FolderIndexViewHolder_ViewBinding(final FolderIndexViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDivier = Utils.findRequiredViewAsType(source, R.id.tv_divier, "field 'tvDivier'", TextView.class);
  }

  @Override
  public void unbind() {
    FolderIndexViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDivier = null;
  }
}
