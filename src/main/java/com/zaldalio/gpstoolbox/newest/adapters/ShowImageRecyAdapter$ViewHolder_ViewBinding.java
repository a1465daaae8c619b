/*
 * A ButterKnife unbinder for ShowImageRecyAdapter.ViewHolder. It binds the holder's ImageView by
 * id when constructed and clears it on unbind.
 */
package com.zaldalio.gpstoolbox.newest.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

public class ShowImageRecyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShowImageRecyAdapter.ViewHolder target;

  public ShowImageRecyAdapter$ViewHolder_ViewBinding(ShowImageRecyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // This throws if the item view has no R.id.iv_show of type ImageView.
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShowImageRecyAdapter.ViewHolder target = this.target;
    // Unbinding is allowed once; a repeated call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShow = null;
  }
}
