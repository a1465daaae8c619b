/*
 * A row holder for one OrderListInfo entry in an order list. It is tied to the BusinessBaseAdapter
 * that creates it and carries a ResultListener typed to the same entry class.
 */
package com.zaldalio.gpstoolbox.nova.ui.mall.order;

import android.view.View;

import com.zaldalio.gpstoolbox.nova.model.pojo.response.mall.OrderListInfo;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.ui.adapter.ContentBaseViewHolder;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

public class OrderListViewHolder extends
    ContentBaseViewHolder<BusinessBaseAdapter<OrderListInfo, OrderListViewHolder>, OrderListInfo> {

  private ResultListener<OrderListInfo> listener;

  /**
   * The adapter goes up to the base holder, and the listener is kept on this instance.
   */
  public OrderListViewHolder(BusinessBaseAdapter<OrderListInfo, OrderListViewHolder> adapter,
      ResultListener<OrderListInfo> listener) {
    super(adapter);
    this.listener = listener;
  }

  @Override public int onGetContentResId() {
    return 0;
  }

  @Override public void onInflateContentView(View convertView) {

  }

  @Override public void onBindContentView(int position, OrderListInfo data) {

  }
}
