/*
 * Sets the fragment's titleView from the title_view id under source. It throws
 * IllegalStateException if the id is missing or the view is not a TitleView, and unbind nulls the
 * field and refuses a second call.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.map.deploy;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.commui.nova.widget.TitleView;
import com.zaldalio.gpstoolbox.R;

/**
 * Binds TeamMapDeployFragment's views; unbind() undoes it.
 */
public class TeamMapDeployFragment_ViewBinding implements Unbinder {
  private TeamMapDeployFragment target;

  public TeamMapDeployFragment_ViewBinding(final TeamMapDeployFragment target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
  }

  @Override
  public void unbind() {
    TeamMapDeployFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
  }
}
