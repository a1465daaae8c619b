/*
 * The detail page for a single order, built on the generic PageFragment with all three type
 * parameters left as Object.
 */
package com.zaldalio.gpstoolbox.nova.ui.mall.order.detail;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.ui.common.PageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.lib.commui.nova.network.vo.Resource;

public class OrderDetailFragment extends PageFragment<Object, Object, Object> {

  @Override public void onDependencyInject() {

  }

  @Override public int getLayoutId() {

    // The page's views are inflated from this order-detail layout.
    return R.layout.fragment_order_detail;
  }

  @Override protected PageViewModel<Object, Object, Object> getViewModel() {
    return null;
  }

  @Override protected void onShowSuccessView(Resource<Object> resp) {

  }

  @Override protected void onShowErrorView(String msg) {

  }
}
