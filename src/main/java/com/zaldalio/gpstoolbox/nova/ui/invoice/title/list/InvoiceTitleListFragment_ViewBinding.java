/*
 * Wires the fragment's tv_confirm view to its onClick method through a ButterKnife debouncing
 * listener, which ignores rapid repeat taps, and removes that listener again in unbind.
 */
package com.zaldalio.gpstoolbox.nova.ui.invoice.title.list;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

public class InvoiceTitleListFragment_ViewBinding implements Unbinder {
  private InvoiceTitleListFragment target;

  private View viewConfirm;

  public InvoiceTitleListFragment_ViewBinding(final InvoiceTitleListFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no tv_confirm, and the error message names onClick
    // as the method needing it.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
