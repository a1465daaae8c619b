package com.zaldalio.gpstoolbox.nova.ui.mall.detail;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds ProductDetailViewHolder's views; unbind() undoes it.
 */
public class ProductDetailViewHolder_ViewBinding implements Unbinder {
  private ProductDetailViewHolder target;

  public ProductDetailViewHolder_ViewBinding(final ProductDetailViewHolder target, View source) {
    this.target = target;

    // Throws naming ivImage if the row has no ImageView under this id.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProductDetailViewHolder target = this.target;
    // Once target is null, a further unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
  }
}
