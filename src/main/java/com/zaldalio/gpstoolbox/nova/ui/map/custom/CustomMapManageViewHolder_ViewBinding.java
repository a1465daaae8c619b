/*
 * Fills the five view fields of a CustomMapManageViewHolder from one row view and clears them
 * again on unbind(). Lookups run in order, so if one id is absent the exception leaves the earlier
 * fields already set.
 */
package com.zaldalio.gpstoolbox.nova.ui.map.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds CustomMapManageViewHolder's views; unbind() undoes it.
 */
public class CustomMapManageViewHolder_ViewBinding implements Unbinder {
  private CustomMapManageViewHolder target;

  public CustomMapManageViewHolder_ViewBinding(final CustomMapManageViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.tvHost = Utils.findRequiredViewAsType(source, R.id.tv_host, "field 'tvHost'", TextView.class);
    target.tvUrl = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'tvUrl'", TextView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled before the views are released; the null check
    // makes a second unbind throw.
    CustomMapManageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvAgreement = null;
    target.tvHost = null;
    target.tvUrl = null;
    target.ivDel = null;
  }
}
