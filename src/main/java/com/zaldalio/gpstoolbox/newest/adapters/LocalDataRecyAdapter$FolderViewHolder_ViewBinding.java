/*
 * Fills the six view fields of a folder row in LocalDataRecyAdapter: icon, title, time, file
 * count, path and checkbox. unbind puts them back to null and can be called only once.
 */
package com.zaldalio.gpstoolbox.newest.adapters;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds the views of LocalDataRecyAdapter.FolderViewHolder; every id is required.
 */
public class LocalDataRecyAdapter$FolderViewHolder_ViewBinding implements Unbinder {
  /**
   * Null marks a cleared binding.
   */
  private LocalDataRecyAdapter.FolderViewHolder target;

  @UiThread
  public LocalDataRecyAdapter$FolderViewHolder_ViewBinding(final LocalDataRecyAdapter.FolderViewHolder target, View source) {
    this.target = target;

    // Each lookup checks that the id exists and that the view has the stated class; the first
    // failure throws IllegalStateException.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvFileCount = Utils.findRequiredViewAsType(source, R.id.tv_file_count, "field 'tvFileCount'", TextView.class);
    target.tvPath = Utils.findRequiredViewAsType(source, R.id.tv_path, "field 'tvPath'", TextView.class);
    // The CheckBox type is checked too, so another view type under cbx_choose fails here.
    target.cbxChoose = Utils.findRequiredViewAsType(source, R.id.cbx_choose, "field 'cbxChoose'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first, because the field is nulled before the views are cleared.
    LocalDataRecyAdapter.FolderViewHolder target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The same six fields set in the constructor are released.
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvFileCount = null;
    target.tvPath = null;
    target.cbxChoose = null;

  }
}
