/*
 * Fills the five view fields of one SelectTeamDataAdapter.FolderViewHolder from its row view, and
 * clears them in unbind. unbind may run only once for each binding.
 */
package com.zaldalio.gpstoolbox.team.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds the views of SelectTeamDataAdapter.FolderViewHolder by id; every view is required.
 */
public class SelectTeamDataAdapter$FolderViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as cleared.
   */
  private SelectTeamDataAdapter.FolderViewHolder target;

  public SelectTeamDataAdapter$FolderViewHolder_ViewBinding(SelectTeamDataAdapter.FolderViewHolder target, View source) {
    this.target = target;

    // A view that is missing, or of the wrong type, fails the lookup with a message that names the
    // field.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The tvCont field takes the view with id tv_file_count.
    target.tvCont = Utils.findRequiredViewAsType(source, R.id.tv_file_count, "field 'tvCont'", TextView.class);
    target.cbxChoose = Utils.findRequiredViewAsType(source, R.id.cbx_choose, "field 'cbxChoose'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SelectTeamDataAdapter.FolderViewHolder target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes any later unbind call fail the check above.
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvCont = null;
    target.cbxChoose = null;
  }
}
