/*
 * A ButterKnife unbinder for ShowImageRecyAdapter.AddViewHolder. The constructor looks up the
 * camera and browser RelativeLayouts by id and stores them in the holder, and unbind sets both
 * back to null.
 */
package com.zaldalio.gpstoolbox.newest.adapters;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

public class ShowImageRecyAdapter$AddViewHolder_ViewBinding implements Unbinder {
  private ShowImageRecyAdapter.AddViewHolder target;

  public ShowImageRecyAdapter$AddViewHolder_ViewBinding(ShowImageRecyAdapter.AddViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the item view or the view has
    // another type. The quoted field name is used in that error message.
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.rl_camera, "field 'ivCamera'", RelativeLayout.class);
    target.tvBrowser = Utils.findRequiredViewAsType(source, R.id.rl_browser, "field 'tvBrowser'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShowImageRecyAdapter.AddViewHolder target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCamera = null;
    target.tvBrowser = null;
  }
}
