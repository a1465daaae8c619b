/*
 * Connects a CloudFilterFragment to the views of its layout. The constructor finds seven views by
 * id inside the given root view and stores each one in a field of the fragment. unbind clears
 * those fields again, and can run only once for each binding.
 */
package com.zaldalio.gpstoolbox.nova.ui.data.cloud.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.zaldalio.gpstoolbox.R;

public class CloudFilterFragment_ViewBinding implements Unbinder {
  private CloudFilterFragment target;

  /**
   * Each lookup uses the required-view helper. It fails at once, naming the field, if the id is
   * missing from source or the view there has a different type.
   */
  public CloudFilterFragment_ViewBinding(CloudFilterFragment target, View source) {
    this.target = target;

    target.ivUp = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'ivUp'", ImageView.class);
    target.rvFolderIndex = Utils.findRequiredViewAsType(source, R.id.recylist_folder_index, "field 'rvFolderIndex'", RecyclerView.class);
    target.llTopIndexBar = Utils.findRequiredViewAsType(source, R.id.ll_top_index_bar, "field 'llTopIndexBar'", LinearLayout.class);
    target.lrvCloud = Utils.findRequiredViewAsType(source, R.id.lrv_cloud, "field 'lrvCloud'", LRecyclerView.class);
    target.tvChooses = Utils.findRequiredViewAsType(source, R.id.tv_chooses, "field 'tvChooses'", TextView.class);
    target.tvSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    target.clMenu = Utils.findRequiredViewAsType(source, R.id.cl_bottom_menu, "field 'clMenu'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    CloudFilterFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of quietly nulling the fragment's
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUp = null;
    target.rvFolderIndex = null;
    target.llTopIndexBar = null;
    target.lrvCloud = null;
    target.tvChooses = null;
    target.tvSelectAll = null;
    target.clMenu = null;
  }
}
