/*
 * Finds four views in a ServerFilterFragment layout, stores them in the fragment's fields, and
 * clears those fields again in unbind. No click listeners are attached.
 */
package com.zaldalio.gpstoolbox.newest;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

public class ServerFilterFragment_ViewBinding implements Unbinder {
  private ServerFilterFragment target;

  /**
   * Any id missing from source, or a view with the wrong type, makes the lookup throw before the
   * binding is complete.
   */
  public ServerFilterFragment_ViewBinding(ServerFilterFragment target, View source) {
    this.target = target;

    target.ivUp = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'ivUp'", ImageView.class);
    target.recylistFolderIndex = Utils.findRequiredViewAsType(source, R.id.recylist_folder_index, "field 'recylistFolderIndex'", RecyclerView.class);
    target.llTopIndexBar = Utils.findRequiredViewAsType(source, R.id.ll_top_index_bar, "field 'llTopIndexBar'", LinearLayout.class);
    target.recyCloudDatas = Utils.findRequiredViewAsType(source, R.id.recy_cloud_datas, "field 'recyCloudDatas'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ServerFilterFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUp = null;
    target.recylistFolderIndex = null;
    target.llTopIndexBar = null;
    target.recyCloudDatas = null;
  }
}
