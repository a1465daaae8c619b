/*
 * Butter Knife binding for HighwayLineViewHolder. The constructor finds four required views by id
 * in the source view and stores them in the holder's fields; Utils.findRequiredViewAsType fails
 * when a view is missing or has another type. unbind nulls those fields and drops the target, and
 * a second unbind throws IllegalStateException.
 */
package com.zaldalio.gpstoolbox.highway;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zaldalio.gpstoolbox.R;

public class HighwayLineViewHolder_ViewBinding implements Unbinder {
  private HighwayLineViewHolder target;

  @UiThread
  public HighwayLineViewHolder_ViewBinding(final HighwayLineViewHolder target, View source) {
    this.target = target;

    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HighwayLineViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbSelect = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvDistance = null;

  }
}
