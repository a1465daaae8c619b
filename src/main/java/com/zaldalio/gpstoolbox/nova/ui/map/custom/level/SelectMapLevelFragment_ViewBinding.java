/*
 * Binds SelectMapLevelFragment's only view field, its RecyclerView, from the given root and nulls
 * it on unbind().
 */
package com.zaldalio.gpstoolbox.nova.ui.map.custom.level;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds SelectMapLevelFragment's views; unbind() undoes it.
 */
public class SelectMapLevelFragment_ViewBinding implements Unbinder {
  private SelectMapLevelFragment target;

  public SelectMapLevelFragment_ViewBinding(final SelectMapLevelFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectMapLevelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing fields means a second unbind hits the check above and throws.
    this.target = null;

    target.rvList = null;
  }
}
