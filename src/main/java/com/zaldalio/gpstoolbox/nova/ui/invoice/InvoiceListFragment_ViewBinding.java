/*
 * Connects an InvoiceListFragment's title view and five text views to views looked up by id in a
 * root view, and sends clicks on the five text views to the fragment's onClick. Each clickable
 * view is also saved in a private field so unbind can detach its listener after nulling the
 * fragment's fields. unbind throws IllegalStateException if called a second time, because the
 * first call clears target.
 */
package com.zaldalio.gpstoolbox.nova.ui.invoice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public class InvoiceListFragment_ViewBinding implements Unbinder {
  /**
   * A null value means the binding has already been released.
   */
  private InvoiceListFragment target;

  /**
   * The five saved views keep the listeners reachable after unbind nulls the fragment's matching
   * fields.
   */
  private View tvSelectAllView;

  private View tvConfirmView;

  private View tvAllView;

  private View tvNotInvoicedView;

  private View tvInvoicedView;

  @UiThread
  public InvoiceListFragment_ViewBinding(final InvoiceListFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw with the quoted field name when the id is missing or the view has a
    // different type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    // Looked up as a plain View so the same reference is cast into the field and also kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onClick'");
    target.tvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    tvSelectAllView = view;
    // All five listeners forward the clicked view to the same target.onClick, which branches on
    // its id; the debouncing base filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_not_invoiced, "field 'tvNotInvoiced' and method 'onClick'");
    target.tvNotInvoiced = Utils.castView(view, R.id.tv_not_invoiced, "field 'tvNotInvoiced'", TextView.class);
    tvNotInvoicedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invoiced, "field 'tvInvoiced' and method 'onClick'");
    target.tvInvoiced = Utils.castView(view, R.id.tv_invoiced, "field 'tvInvoiced'", TextView.class);
    tvInvoicedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceListFragment target = this.target;
    // Guards against a double unbind, when every saved view would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvSelectAll = null;
    target.tvConfirm = null;
    target.tvAll = null;
    target.tvNotInvoiced = null;
    target.tvInvoiced = null;

    // Listeners are detached through the saved views because the fragment's fields were nulled
    // above.
    tvSelectAllView.setOnClickListener(null);
    tvSelectAllView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvNotInvoicedView.setOnClickListener(null);
    tvNotInvoicedView = null;
    tvInvoicedView.setOnClickListener(null);
    tvInvoicedView = null;
  }
}
