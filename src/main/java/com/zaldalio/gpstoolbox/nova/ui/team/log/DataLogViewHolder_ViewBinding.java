/*
 * Binds nine views of one log row into a DataLogViewHolder: an avatar, five text views, two
 * RelativeLayouts and a nested RecyclerView, then nulls all nine on unbind().
 */
package com.zaldalio.gpstoolbox.nova.ui.team.log;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zaldalio.gpstoolbox.R;

/**
 * Binds DataLogViewHolder's views; unbind() undoes it.
 */
public class DataLogViewHolder_ViewBinding implements Unbinder {
  private DataLogViewHolder target;

  public DataLogViewHolder_ViewBinding(final DataLogViewHolder target, View source) {
    this.target = target;

    // ivAvatar must be a RoundedImageView; a plain ImageView under iv_avatar would fail the cast.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
    // tvIcon is typed TextView, so the view under tv_icon must be a text view, not an image.
    target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIcon'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    target.rlEditLog = Utils.findRequiredViewAsType(source, R.id.rl_edit_log, "field 'rlEditLog'", RelativeLayout.class);
    // rvEditLog is a RecyclerView inside the row; this binding only finds it and sets no adapter
    // or layout manager.
    target.rvEditLog = Utils.findRequiredViewAsType(source, R.id.rv_edit_log, "field 'rvEditLog'", RecyclerView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
  }

  @Override
  public void unbind() {
    DataLogViewHolder target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvIcon = null;
    target.tvName = null;
    target.tvInfo = null;
    target.tvTime = null;
    target.rlTime = null;
    target.rlEditLog = null;
    target.rvEditLog = null;
    target.tvMore = null;
  }
}
