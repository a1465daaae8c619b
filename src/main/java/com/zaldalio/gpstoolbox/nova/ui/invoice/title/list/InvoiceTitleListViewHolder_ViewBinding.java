package com.zaldalio.gpstoolbox.nova.ui.invoice.title.list;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.view.SwipeMenuView;

/**
 * Binds InvoiceTitleListViewHolder's views; unbind() undoes it.
 */
public class InvoiceTitleListViewHolder_ViewBinding implements Unbinder {
  private InvoiceTitleListViewHolder target;

  public InvoiceTitleListViewHolder_ViewBinding(final InvoiceTitleListViewHolder target, View source) {
    this.target = target;

    // Lookups run in order, so a failure leaves earlier fields set and later ones null.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvIsDefault = Utils.findRequiredViewAsType(source, R.id.tv_is_default, "field 'tvIsDefault'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvSettingDefault = Utils.findRequiredViewAsType(source, R.id.tv_setting_default, "field 'tvSettingDefault'", TextView.class);
    // The content area is typed as a ConstraintLayout, so changing that element's class in the row
    // layout makes this lookup throw.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", ConstraintLayout.class);
    // SwipeMenuView is the app's own widget class, and the layout must declare this id as an
    // instance of it.
    target.swipeMenuView = Utils.findRequiredViewAsType(source, R.id.swipe_menu_view, "field 'swipeMenuView'", SwipeMenuView.class);
  }

  @Override
  public void unbind() {
    InvoiceTitleListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind throws instead of nulling the fields again.
    this.target = null;

    target.tvName = null;
    target.tvDesc = null;
    target.tvIsDefault = null;
    target.tvDelete = null;
    target.tvSettingDefault = null;
    target.contentLayout = null;
    target.swipeMenuView = null;
  }
}
