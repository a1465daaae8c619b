/*
 * Fills the data fragment's tabLayout and vpFragments fields from its inflated view and clears
 * them on unbind, so the fragment holds no views once its view is gone.
 */
package com.zaldalio.gpstoolbox.frmt;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.google.android.material.tabs.TabLayout;
import com.zaldalio.gpstoolbox.R;

public class DatasFragment_ViewBinding implements Unbinder {
  private DatasFragment target;

  @UiThread
  public DatasFragment_ViewBinding(final DatasFragment target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the view is missing or has another
    // type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vpFragments = Utils.findRequiredViewAsType(source, R.id.vp_fragments, "field 'vpFragments'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DatasFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpFragments = null;

  }
}
