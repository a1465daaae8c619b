/*
 * Looks up title_view under source as a TitleView and stores it in the fragment. ButterKnife's
 * Utils throws IllegalStateException when the id is absent or the class differs, and unbind clears
 * the reference only once.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.mark;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.commui.nova.widget.TitleView;
import com.zaldalio.gpstoolbox.R;

/**
 * Binds CustomMarkFragment's views; unbind() undoes it.
 */
public class CustomMarkFragment_ViewBinding implements Unbinder {
  private CustomMarkFragment target;

  public CustomMarkFragment_ViewBinding(final CustomMarkFragment target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
  }

  @Override
  public void unbind() {
    CustomMarkFragment target = this.target;
    // Clearing target first makes any later unbind fail at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
  }
}
