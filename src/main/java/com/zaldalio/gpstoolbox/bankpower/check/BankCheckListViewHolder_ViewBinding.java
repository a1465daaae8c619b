/*
 * Wires five views of a check-list row into its view holder's fields in the constructor and clears
 * them again in unbind. The holder's fields must be non-private so that this class can assign
 * them.
 */
package com.zaldalio.gpstoolbox.bankpower.check;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zaldalio.gpstoolbox.R;

public class BankCheckListViewHolder_ViewBinding implements Unbinder {
  /**
   * Remembers the holder so unbind can clear it; set to null once unbound.
   */
  private BankCheckListViewHolder target;

  @UiThread
  public BankCheckListViewHolder_ViewBinding(final BankCheckListViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has another type, and the
    // quoted field name appears in that error.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCheckListViewHolder target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmount = null;
    target.tvBalance = null;
    target.tvDetail = null;
    target.tvDate = null;
    target.ivImg = null;

  }
}
