package com.zaldalio.gpstoolbox.nova.ui.mall.address;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds AddressListViewHolder's views; unbind() undoes it.
 */
public class AddressListViewHolder_ViewBinding implements Unbinder {
  private AddressListViewHolder target;

  public AddressListViewHolder_ViewBinding(final AddressListViewHolder target, View source) {
    this.target = target;

    // Both image views must be ImageView instances under these ids, or the lookup throws naming
    // the field.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddressListViewHolder target = this.target;
    // target doubles as the bound flag: null means already released, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.tvName = null;
    target.tvAddress = null;
    target.ivEdit = null;
  }
}
