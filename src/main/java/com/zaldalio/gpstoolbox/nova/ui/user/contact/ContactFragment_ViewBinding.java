/*
 * Fills ContactFragment's title bar, recycler view and llWeixin layout fields from source, and
 * clears them in unbind(). Each lookup throws if its id is absent or the view has the wrong type.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.contact;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.commui.nova.widget.TitleView;
import com.zaldalio.gpstoolbox.R;

/**
 * Binds ContactFragment's views; unbind() undoes it.
 */
public class ContactFragment_ViewBinding implements Unbinder {
  private ContactFragment target;

  public ContactFragment_ViewBinding(final ContactFragment target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // llWeixin must be a LinearLayout or a subclass for the cast check to pass.
    target.llWeixin = Utils.findRequiredViewAsType(source, R.id.ll_weixin, "field 'llWeixin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ContactFragment target = this.target;
    // This throws on the second unbind(), since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.recyclerView = null;
    target.llWeixin = null;
  }
}
