/*
 * Wires the views of a WXPayEntryActivity layout into the activity's fields and sends clicks on
 * the back button to its onViewClicked, then undoes all of it in unbind. The constructor looks
 * each view up by id under a source view and fails if one is absent or has the wrong type. unbind
 * clears the fields and the click listener, and may run only once per binding.
 */
package com.zaldalio.gpstoolbox.wxapi;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zaldalio.gpstoolbox.R;

public class WXPayEntryActivity_ViewBinding implements Unbinder {
  private WXPayEntryActivity target;

  private View viewBtnBack;

  @UiThread
  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target) {
    // With no source view given, the lookups search the whole decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WXPayEntryActivity_ViewBinding(final WXPayEntryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    // The button is kept here so that unbind can detach its click listener later.
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener holds the activity, which is why unbind removes it from the
        // button.
        target.onViewClicked();
      }
    });
    target.successIcon = Utils.findRequiredViewAsType(source, R.id.success_icon, "field 'successIcon'", ImageView.class);
    target.errIcon = Utils.findRequiredViewAsType(source, R.id.err_icon, "field 'errIcon'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.llCenterBar = Utils.findRequiredViewAsType(source, R.id.ll_center_bar, "field 'llCenterBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WXPayEntryActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.successIcon = null;
    target.errIcon = null;
    target.tvDesc = null;
    target.llCenterBar = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
