package com.zaldalio.gpstoolbox.nova.ui.mall.address;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.commui.nova.widget.TitleView;
import com.zaldalio.gpstoolbox.R;

/**
 * Binds AddressListFragment's views; unbind() undoes it.
 */
public class AddressListFragment_ViewBinding implements Unbinder {
  private AddressListFragment target;

  public AddressListFragment_ViewBinding(final AddressListFragment target, View source) {
    this.target = target;

    // Fields are set in layout order, so if a lookup throws, those before it stay assigned.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
  }

  @Override
  public void unbind() {
    AddressListFragment target = this.target;
    // A repeated unbind throws, since target is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.rvList = null;
    target.tvAdd = null;
  }
}
