/*
 * Looks up the title view and the device list in the inflated layout and assigns them to the
 * fragment's fields. unbind clears them again, and a missing or wrongly typed view fails at bind
 * time.
 */
package com.zaldalio.gpstoolbox.nova.ui.blue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public class ConnectBlueFragment_ViewBinding implements Unbinder {
  private ConnectBlueFragment target;

  public ConnectBlueFragment_ViewBinding(ConnectBlueFragment target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.rvDevice = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvDevice'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ConnectBlueFragment target = this.target;
    // A second unbind throws, since the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.rvDevice = null;
  }
}
