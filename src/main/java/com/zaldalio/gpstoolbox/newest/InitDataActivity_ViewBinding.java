/*
 * Finds four views of the data-initialising screen under a root view and stores them in the
 * activity's fields; no click handlers are set. unbind() nulls those fields once, and a second
 * call throws.
 */
package com.zaldalio.gpstoolbox.newest;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds the views of InitDataActivity; every id is required.
 */
public class InitDataActivity_ViewBinding implements Unbinder {
  private InitDataActivity target;

  @UiThread
  public InitDataActivity_ViewBinding(InitDataActivity target) {
    // The decor view is the root here, so setContentView must already have run or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InitDataActivity_ViewBinding(final InitDataActivity target, View source) {
    this.target = target;

    target.guideline2 = Utils.findRequiredViewAsType(source, R.id.guideline2, "field 'guideline2'", Guideline.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InitDataActivity target = this.target;
    // target is nulled just below, so this check rejects a second unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideline2 = null;
    target.textView4 = null;
    target.tvProgress = null;
    target.tvDesc = null;

  }
}
