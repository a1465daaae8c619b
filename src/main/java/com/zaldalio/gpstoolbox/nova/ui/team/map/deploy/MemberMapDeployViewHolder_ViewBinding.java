/*
 * Attaches a MemberMapDeployViewHolder to its item view. The constructor looks up six views by id
 * under source and assigns them, with a class check, to the holder's fields; it sets no listeners.
 * A missing id, or a view of another class, makes ButterKnife's Utils throw IllegalStateException,
 * and unbind nulls the same fields and can run only once.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.map.deploy;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zaldalio.gpstoolbox.R;

/**
 * Binds MemberMapDeployViewHolder's views; unbind() undoes it.
 */
public class MemberMapDeployViewHolder_ViewBinding implements Unbinder {
  private MemberMapDeployViewHolder target;

  public MemberMapDeployViewHolder_ViewBinding(final MemberMapDeployViewHolder target, View source) {
    this.target = target;

    // ivAvatar must be a RoundedImageView from the makeramen library, or a subclass of it; a plain
    // ImageView fails the typed lookup.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
    target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIcon'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    // swState is the platform android.widget.Switch, so the layout must use that class or a
    // subclass of it.
    target.swState = Utils.findRequiredViewAsType(source, R.id.sw_state, "field 'swState'", Switch.class);
  }

  @Override
  public void unbind() {
    MemberMapDeployViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvIcon = null;
    target.tvName = null;
    target.tvHint = null;
    target.tvState = null;
    target.swState = null;
  }
}
