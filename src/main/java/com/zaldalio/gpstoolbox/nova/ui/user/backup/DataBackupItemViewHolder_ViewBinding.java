/*
 * Binds the file icon, name, description, bottom split line and selection image of a data backup
 * row to DataBackupItemViewHolder, and releases all five on unbind().
 */
package com.zaldalio.gpstoolbox.nova.ui.user.backup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds DataBackupItemViewHolder's views; unbind() undoes it.
 */
public class DataBackupItemViewHolder_ViewBinding implements Unbinder {
  private DataBackupItemViewHolder target;

  public DataBackupItemViewHolder_ViewBinding(final DataBackupItemViewHolder target, View source) {
    this.target = target;

    target.ivFileIcon = Utils.findRequiredViewAsType(source, R.id.iv_file_icon, "field 'ivFileIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // lineBottomSplit is fetched with findRequiredView and no type, so any View under that id is
    // accepted; only its presence is checked.
    target.lineBottomSplit = Utils.findRequiredView(source, R.id.line_bottom_split, "field 'lineBottomSplit'");
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    DataBackupItemViewHolder target = this.target;
    // Guards against clearing twice: the first call sets this.target to null, so a second call
    // finds nothing to clear and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFileIcon = null;
    target.tvName = null;
    target.tvDesc = null;
    target.lineBottomSplit = null;
    target.ivSelect = null;
  }
}
