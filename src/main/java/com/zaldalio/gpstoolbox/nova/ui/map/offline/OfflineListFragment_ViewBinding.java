/*
 * Looks up nine views of OfflineListFragment under one root and stores each into the fragment's
 * field, then unbind() nulls the same nine. This binding attaches no listeners, so btnBack,
 * btnSearchCancel and btnBeginBackup get none from it.
 */
package com.zaldalio.gpstoolbox.nova.ui.map.offline;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds OfflineListFragment's views; unbind() undoes it.
 */
public class OfflineListFragment_ViewBinding implements Unbinder {
  private OfflineListFragment target;

  public OfflineListFragment_ViewBinding(final OfflineListFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from the layout or the view is
    // a different class, so the layout and these types must change together.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
    target.btnSearchCancel = Utils.findRequiredViewAsType(source, R.id.btnSearchCancel, "field 'btnSearchCancel'", ImageView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.listFooter = Utils.findRequiredViewAsType(source, R.id.listFooter, "field 'listFooter'", LinearLayout.class);
    target.btnBeginBackup = Utils.findRequiredViewAsType(source, R.id.btnBeginBackup, "field 'btnBeginBackup'", Button.class);
    target.listEmptyText = Utils.findRequiredViewAsType(source, R.id.list_empty_text, "field 'listEmptyText'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    // The view under R.id.rlayoutTop must be a LinearLayout, or this cast fails at bind time.
    target.rlayoutTop = Utils.findRequiredViewAsType(source, R.id.rlayoutTop, "field 'rlayoutTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OfflineListFragment target = this.target;
    // A repeat unbind throws because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.btnBack = null;
    target.btnSearchCancel = null;
    target.rvList = null;
    target.listFooter = null;
    target.btnBeginBackup = null;
    target.listEmptyText = null;
    target.emptyLayout = null;
    target.rlayoutTop = null;
  }
}
