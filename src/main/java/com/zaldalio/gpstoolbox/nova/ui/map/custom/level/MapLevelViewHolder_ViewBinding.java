/*
 * Binds the level label and selection icon of a MapLevelViewHolder from its row view, and unbind()
 * nulls them.
 */
package com.zaldalio.gpstoolbox.nova.ui.map.custom.level;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds MapLevelViewHolder's views; unbind() undoes it.
 */
public class MapLevelViewHolder_ViewBinding implements Unbinder {
  private MapLevelViewHolder target;

  public MapLevelViewHolder_ViewBinding(final MapLevelViewHolder target, View source) {
    this.target = target;

    // Both ids are required: findRequiredViewAsType throws IllegalStateException, naming the field
    // from the description string, if the view is absent or not the expected type.
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.ivSel = Utils.findRequiredViewAsType(source, R.id.iv_sel, "field 'ivSel'", ImageView.class);
  }

  @Override
  public void unbind() {
    MapLevelViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLevel = null;
    target.ivSel = null;
  }
}
