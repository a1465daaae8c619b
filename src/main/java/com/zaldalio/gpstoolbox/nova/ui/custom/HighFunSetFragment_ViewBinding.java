/*
 * Connects a HighFunSetFragment's layout views to its fields, and disconnects them again. The
 * constructor looks up each id in the source view and assigns it, cast to the field's type, to the
 * matching field on the target. unbind() clears the stored target first and then nulls every
 * field, so a binding can be undone only once. Both methods touch the same fifteen fields, so a
 * field added to the fragment needs a line in each.
 */
package com.zaldalio.gpstoolbox.nova.ui.custom;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.ui.common.widget.LabelHeaderView;
import com.lib.commui.nova.widget.TitleView;

public class HighFunSetFragment_ViewBinding implements Unbinder {
  private HighFunSetFragment target;

  /**
   * Each lookup is required: if an id is absent from the source view, or its view has another
   * type, the lookup fails at once rather than leaving a null field. The quoted description names
   * the field in that error.
   */
  public HighFunSetFragment_ViewBinding(HighFunSetFragment target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.lhEle = Utils.findRequiredViewAsType(source, R.id.lh_ele, "field 'lhEle'", LabelHeaderView.class);
    target.rvEle = Utils.findRequiredViewAsType(source, R.id.rv_ele, "field 'rvEle'", RecyclerView.class);
    target.lhRailway = Utils.findRequiredViewAsType(source, R.id.lh_railway, "field 'lhRailway'", LabelHeaderView.class);
    target.rvRailway = Utils.findRequiredViewAsType(source, R.id.rv_railway, "field 'rvRailway'", RecyclerView.class);
    target.lhCommunication = Utils.findRequiredViewAsType(source, R.id.lh_communication, "field 'lhCommunication'", LabelHeaderView.class);
    target.rvCommunication = Utils.findRequiredViewAsType(source, R.id.rv_communication, "field 'rvCommunication'", RecyclerView.class);
    target.lhForestry = Utils.findRequiredViewAsType(source, R.id.lh_forestry, "field 'lhForestry'", LabelHeaderView.class);
    target.rvForestry = Utils.findRequiredViewAsType(source, R.id.rv_forestry, "field 'rvForestry'", RecyclerView.class);
    target.lhBank = Utils.findRequiredViewAsType(source, R.id.lh_bank, "field 'lhBank'", LabelHeaderView.class);
    target.rvBank = Utils.findRequiredViewAsType(source, R.id.rv_bank, "field 'rvBank'", RecyclerView.class);
    target.rvMunicipal = Utils.findRequiredViewAsType(source, R.id.rv_municipal, "field 'rvMunicipal'", RecyclerView.class);
    target.lhMunicipal = Utils.findRequiredViewAsType(source, R.id.lh_municipal, "field 'lhMunicipal'", LabelHeaderView.class);
    target.rvDeliver = Utils.findRequiredViewAsType(source, R.id.rv_deliver, "field 'rvDeliver'", RecyclerView.class);
    target.rvHighway = Utils.findRequiredViewAsType(source, R.id.rv_highway, "field 'rvHighway'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local variable before it is cleared, so the fields can still be
    // nulled after this.target is set to null.
    HighFunSetFragment target = this.target;
    // A second call finds target already null and throws, which makes a double unbind visible
    // instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views that no longer exist after
    // teardown, so the old view tree can be collected.
    target.titleView = null;
    target.lhEle = null;
    target.rvEle = null;
    target.lhRailway = null;
    target.rvRailway = null;
    target.lhCommunication = null;
    target.rvCommunication = null;
    target.lhForestry = null;
    target.rvForestry = null;
    target.lhBank = null;
    target.rvBank = null;
    target.rvMunicipal = null;
    target.lhMunicipal = null;
    target.rvDeliver = null;
    target.rvHighway = null;
  }
}
