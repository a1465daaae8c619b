/*
 * Looks up the fragment's title, banner, list and pay text views in source, stores them in the
 * fragment's fields and routes pay clicks to target.onClick(); unbind() clears those fields and
 * the listener and may run only once.
 */
package com.zaldalio.gpstoolbox.nova.ui.apparatus;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.commui.nova.widget.TitleView;
import com.youth.banner.Banner;
import com.zaldalio.gpstoolbox.R;

/**
 * Binds ConnectApparatusFragment's views and click handlers; unbind() undoes it.
 */
public class ConnectApparatusFragment_ViewBinding implements Unbinder {
  private ConnectApparatusFragment target;

  /**
   * Kept so unbind can remove the click listener, which holds the target.
   */
  private View viewTvPay;

  public ConnectApparatusFragment_ViewBinding(final ConnectApparatusFragment target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Looked up once as a plain View so the same instance both fills tvPay and gets the listener;
    // if tv_pay is missing, the error message names both uses.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    viewTvPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ConnectApparatusFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.banner = null;
    target.recyclerView = null;
    target.tvPay = null;

    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
  }
}
