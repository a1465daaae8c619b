/*
 * Binds five views of an item layout into a MunicipalItemViewHolder. The constructor finds each
 * view by id in source, checks its type and stores it in the holder's field. unbind() then nulls
 * those fields and the held target.
 */
package com.zaldalio.gpstoolbox.municipal.data;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zaldalio.gpstoolbox.R;

public class MunicipalItemViewHolder_ViewBinding implements Unbinder {
  private MunicipalItemViewHolder target;

  @UiThread
  public MunicipalItemViewHolder_ViewBinding(final MunicipalItemViewHolder target, View source) {
    this.target = target;

    // Fails if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvRoad = Utils.findRequiredViewAsType(source, R.id.tv_road, "field 'tvRoad'", TextView.class);
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MunicipalItemViewHolder target = this.target;
    // A second unbind() throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvState = null;
    target.tvRoad = null;
    target.cbSelect = null;

  }
}
