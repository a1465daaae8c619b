/*
 * Binds the phone and change text views of ShowBindFragment and clears both on unbind(); a second
 * unbind() throws.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.bind;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds ShowBindFragment's views; unbind() undoes it.
 */
public class ShowBindFragment_ViewBinding implements Unbinder {
  private ShowBindFragment target;

  public ShowBindFragment_ViewBinding(final ShowBindFragment target, View source) {
    this.target = target;

    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // tvChange is stored as a field only; this binding adds no click handler to it.
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
  }

  @Override
  public void unbind() {
    ShowBindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first keeps the binding from holding the fragment after unbind().
    this.target = null;

    target.tvPhone = null;
    target.tvChange = null;
  }
}
