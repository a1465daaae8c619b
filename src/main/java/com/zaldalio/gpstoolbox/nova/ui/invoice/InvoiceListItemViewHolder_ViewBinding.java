package com.zaldalio.gpstoolbox.nova.ui.invoice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds InvoiceListItemViewHolder's views; unbind() undoes it.
 */
public class InvoiceListItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind, which is how a second call is
   * detected.
   */
  private InvoiceListItemViewHolder target;

  public InvoiceListItemViewHolder_ViewBinding(final InvoiceListItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent from the row or the view is
    // of another class. Fields assigned before the failing lookup stay set.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVipType = Utils.findRequiredViewAsType(source, R.id.tv_vip_type, "field 'tvVipType'", TextView.class);
    target.tvPaymentTime = Utils.findRequiredViewAsType(source, R.id.tv_payment_time, "field 'tvPaymentTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvDownloadInvoice = Utils.findRequiredViewAsType(source, R.id.tv_download_invoice, "field 'tvDownloadInvoice'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoiceListItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvVipType = null;
    target.tvPaymentTime = null;
    target.tvStatus = null;
    target.tvAmount = null;
    target.ivSelect = null;
    target.tvDownloadInvoice = null;
  }
}
