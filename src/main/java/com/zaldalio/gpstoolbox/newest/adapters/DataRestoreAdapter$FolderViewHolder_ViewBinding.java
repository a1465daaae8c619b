/*
 * Fills the five view fields of DataRestoreAdapter.FolderViewHolder from a row view, and unbind
 * sets them back to null. The object holds the holder only between construction and the first
 * unbind.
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
 * Binds the views of DataRestoreAdapter.FolderViewHolder; every id is required.
 */
public class DataRestoreAdapter$FolderViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private DataRestoreAdapter.FolderViewHolder target;

  @UiThread
  public DataRestoreAdapter$FolderViewHolder_ViewBinding(final DataRestoreAdapter.FolderViewHolder target, View source) {
    this.target = target;

    // Lookups run in this order; a missing or wrongly typed view throws IllegalStateException and
    // stops the rest, leaving the fields already set in place.
    target.cbxChoose = Utils.findRequiredViewAsType(source, R.id.cbx_choose, "field 'cbxChoose'", CheckBox.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFileCount = Utils.findRequiredViewAsType(source, R.id.tv_file_count, "field 'tvFileCount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the nulling below still reaches the
    // holder.
    DataRestoreAdapter.FolderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only these five fields are touched; anything else in the holder is left as is.
    target.cbxChoose = null;
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvFileCount = null;
    target.tvTime = null;

  }
}
