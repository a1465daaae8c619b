/*
 * Connects HighFunSetFragment2's three view fields to views found by id under a given root view,
 * and clears those fields again when unbinding.
 */
package com.zaldalio.gpstoolbox.nova.ui.custom;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public class HighFunSetFragment2_ViewBinding implements Unbinder {
  private HighFunSetFragment2 target;

  /**
   * Each lookup is required and typed: a missing id or a view of the wrong class makes Utils
   * throw, naming the field in the message.
   */
  public HighFunSetFragment2_ViewBinding(HighFunSetFragment2 target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.tlTitle = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'tlTitle'", TabLayout.class);
    target.rvHigh = Utils.findRequiredViewAsType(source, R.id.rv_high, "field 'rvHigh'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HighFunSetFragment2 target = this.target;
    // unbind works only once. A second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tlTitle = null;
    target.rvHigh = null;
  }
}
