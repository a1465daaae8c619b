/*
 * Binds the two text views, tvName and tvInfo, of a DataEditHistoryViewHolder and nulls them on
 * unbind().
 */
package com.zaldalio.gpstoolbox.nova.ui.team.inspection.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds DataEditHistoryViewHolder's views; unbind() undoes it.
 */
public class DataEditHistoryViewHolder_ViewBinding implements Unbinder {
  private DataEditHistoryViewHolder target;

  public DataEditHistoryViewHolder_ViewBinding(final DataEditHistoryViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Lookups run in order, so if tv_info is missing tvName is already set when the exception is
    // thrown.
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    DataEditHistoryViewHolder target = this.target;
    // A second call throws, as target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvInfo = null;
  }
}
