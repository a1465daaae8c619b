/*
 * Binds a DataDescViewHolder's single text view from its item view and nulls it on unbind().
 */
package com.zaldalio.gpstoolbox.nova.ui.team.inspection.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds DataDescViewHolder's views; unbind() undoes it.
 */
public class DataDescViewHolder_ViewBinding implements Unbinder {
  private DataDescViewHolder target;

  public DataDescViewHolder_ViewBinding(final DataDescViewHolder target, View source) {
    this.target = target;

    // Required lookup: throws if tv_desc is missing or not a TextView.
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    DataDescViewHolder target = this.target;
    // Unbind runs once; target is nulled first so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;
  }
}
