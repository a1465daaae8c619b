/*
 * Connects the fragment's @BindView fields to the views of an inflated layout and clears them
 * again. The constructor looks up each id in the given root view and casts it to the field's type.
 * unbind nulls the same seven fields and drops the fragment reference.
 */
package com.zaldalio.gpstoolbox.nova.ui.data.local;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

public class LocalDataFilterFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the bindings as cleared.
   */
  private LocalDataFilterFragment target;

  public LocalDataFilterFragment_ViewBinding(LocalDataFilterFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has another type,
    // naming the field in the message.
    target.ivUp = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'ivUp'", ImageView.class);
    target.recylistFolderIndex = Utils.findRequiredViewAsType(source, R.id.recylist_folder_index, "field 'recylistFolderIndex'", RecyclerView.class);
    target.llTopIndexBar = Utils.findRequiredViewAsType(source, R.id.ll_top_index_bar, "field 'llTopIndexBar'", LinearLayout.class);
    target.tvChooses = Utils.findRequiredViewAsType(source, R.id.tv_chooses, "field 'tvChooses'", TextView.class);
    target.tvSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    target.recyLocalDatas = Utils.findRequiredViewAsType(source, R.id.recy_local_datas, "field 'recyLocalDatas'", RecyclerView.class);
    target.clMenu = Utils.findRequiredViewAsType(source, R.id.cl_menu, "field 'clMenu'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    LocalDataFilterFragment target = this.target;
    // A second unbind call fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUp = null;
    target.recylistFolderIndex = null;
    target.llTopIndexBar = null;
    target.tvChooses = null;
    target.tvSelectAll = null;
    target.recyLocalDatas = null;
    target.clMenu = null;
  }
}
