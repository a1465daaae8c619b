/*
 * Fills a notice list activity's fields with views found under a root view and sends taps on the
 * back button to the activity's onViewClicked; unbind reverses this. The one-argument constructor
 * searches the window's decor view, and the two-argument one searches whatever root it is given. A
 * binding can be unbound only once, because the first unbind clears target and a second call then
 * throws.
 */
package com.zaldalio.gpstoolbox.newest;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds the views of SystemNoticeListActivity and its click handlers; every id is required.
 */
public class SystemNoticeListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how the check at the start of unbind detects a repeat call.
   */
  private SystemNoticeListActivity target;

  /**
   * Keeps the clicked view apart from target.btnBack, so unbind can still remove its listener
   * after the activity's field has been nulled.
   */
  private View btnBackView;

  @UiThread
  public SystemNoticeListActivity_ViewBinding(SystemNoticeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemNoticeListActivity_ViewBinding(final SystemNoticeListActivity target, View source) {
    this.target = target;

    View view;
    target.lrvNotice = Utils.findRequiredViewAsType(source, R.id.lrv_notice, "field 'lrvNotice'", LRecyclerView.class);
    target.txtMsg = Utils.findRequiredViewAsType(source, R.id.txtMsg, "field 'txtMsg'", TextView.class);
    // Found once as a plain View, so the same reference serves the typed field, the stored view
    // and the listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener holds the activity through the final target parameter until
        // unbind removes it.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemNoticeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.lrvNotice = null;
    target.txtMsg = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
