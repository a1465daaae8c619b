/*
 * Binds the fourteen views of one offline list row into an OfflineListViewHolder and nulls all of
 * them on unbind(). Five text views, a progress bar, two images, four clickable TextViews and two
 * container layouts are bound, but no listeners are set by this class.
 */
package com.zaldalio.gpstoolbox.nova.ui.map.offline;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds OfflineListViewHolder's views; unbind() undoes it.
 */
public class OfflineListViewHolder_ViewBinding implements Unbinder {
  private OfflineListViewHolder target;

  public OfflineListViewHolder_ViewBinding(final OfflineListViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPath = Utils.findRequiredViewAsType(source, R.id.tv_path, "field 'tvPath'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    // The four btn fields are typed TextView, not Button, so the row layout can use plain text
    // views for them; changing either side alone makes the cast throw.
    target.btnStartStop = Utils.findRequiredViewAsType(source, R.id.btnStartStop, "field 'btnStartStop'", TextView.class);
    target.btnView = Utils.findRequiredViewAsType(source, R.id.btnView, "field 'btnView'", TextView.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btnSend, "field 'btnSend'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", TextView.class);
    // layoutTop must be a ConstraintLayout and layoutButtom a LinearLayout; the field names are
    // assigned directly, so they must match the holder's fields exactly.
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layoutTop, "field 'layoutTop'", ConstraintLayout.class);
    target.layoutButtom = Utils.findRequiredViewAsType(source, R.id.layoutButtom, "field 'layoutButtom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OfflineListViewHolder target = this.target;
    // Prevents a double unbind; the check fires when target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvPath = null;
    target.tvLevel = null;
    target.tvSize = null;
    target.progressBar = null;
    target.imageView = null;
    target.ivArrow = null;
    target.btnStartStop = null;
    target.btnView = null;
    target.btnSend = null;
    target.btnDelete = null;
    target.layoutTop = null;
    target.layoutButtom = null;
  }
}
