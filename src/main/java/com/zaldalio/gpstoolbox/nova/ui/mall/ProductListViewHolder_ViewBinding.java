package com.zaldalio.gpstoolbox.nova.ui.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds ProductListViewHolder's views; unbind() undoes it.
 */
public class ProductListViewHolder_ViewBinding implements Unbinder {
  private ProductListViewHolder target;

  public ProductListViewHolder_ViewBinding(final ProductListViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted field name when the id is missing or of the
    // wrong widget type.
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductListViewHolder target = this.target;
    // Only the first unbind succeeds, because the cleared target makes a second one throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShow = null;
    target.tvTitle = null;
    target.tvPrice = null;
  }
}
