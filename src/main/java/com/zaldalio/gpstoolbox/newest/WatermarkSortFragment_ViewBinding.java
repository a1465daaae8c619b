/*
 * Assigns WatermarkSortFragment's RecyclerView from an inflated view, then releases it once in
 * unbind().
 */
package com.zaldalio.gpstoolbox.newest;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

public class WatermarkSortFragment_ViewBinding implements Unbinder {
  private WatermarkSortFragment target;

  /**
   * Throws if source has no R.id.rv_data view or if that view is not a RecyclerView.
   */
  public WatermarkSortFragment_ViewBinding(WatermarkSortFragment target, View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WatermarkSortFragment target = this.target;
    // A second unbind() call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
  }
}
