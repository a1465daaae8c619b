/*
 * Binds and clears the view fields of TeamManualFragment. The constructor looks up each required
 * view by id in source and casts it to the field's type. The lookup throws with a message naming
 * the field if a view is missing or has another type. unbind sets those fields to null so the
 * fragment no longer holds the views.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.manual;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public class TeamManualFragment_ViewBinding implements Unbinder {
  private TeamManualFragment target;

  public TeamManualFragment_ViewBinding(TeamManualFragment target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.webviewRoot = Utils.findRequiredViewAsType(source, R.id.webview_root, "field 'webviewRoot'", FrameLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.manual_progress, "field 'progress'", ProgressBar.class);
    target.tvCreate = Utils.findRequiredViewAsType(source, R.id.tv_create, "field 'tvCreate'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamManualFragment target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.webviewRoot = null;
    target.progress = null;
    target.tvCreate = null;
  }
}
