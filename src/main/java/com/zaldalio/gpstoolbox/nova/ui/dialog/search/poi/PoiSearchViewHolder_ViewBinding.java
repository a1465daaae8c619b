package com.zaldalio.gpstoolbox.nova.ui.dialog.search.poi;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds PoiSearchViewHolder's views; unbind() undoes it.
 */
public class PoiSearchViewHolder_ViewBinding implements Unbinder {
  private PoiSearchViewHolder target;

  public PoiSearchViewHolder_ViewBinding(final PoiSearchViewHolder target, View source) {
    this.target = target;

    // All three ids must be in the row layout as TextViews, or construction throws naming the
    // field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
  }

  @Override
  public void unbind() {
    PoiSearchViewHolder target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAddress = null;
    target.tvDistance = null;
  }
}
