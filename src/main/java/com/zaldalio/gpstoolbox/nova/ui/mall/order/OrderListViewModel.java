/*
 * A list view model for orders that pages OrderListInfo results as Resource-wrapped LiveData
 * through the base ListViewModel's request hook.
 */
package com.zaldalio.gpstoolbox.nova.ui.mall.order;

import androidx.lifecycle.LiveData;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.mall.RequestOrderList;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.mall.OrderListInfo;
import com.zaldalio.gpstoolbox.nova.ui.common.list.ListViewModel;
import com.lib.commui.nova.network.vo.Resource;

import java.util.List;

public class OrderListViewModel extends ListViewModel<OrderListInfo, Object> {
  private RequestOrderList mRequestOrderList;

  /**
   * Replaces any earlier request object, so only the last call is kept.
   */
  public void setRequestDataType(RequestOrderList requestOrderList) {
    mRequestOrderList = requestOrderList;

  }

  @Override protected LiveData<Resource<List<OrderListInfo>>> onRequestDataService(int pageIndex,
      int pageDataSize) {
    return null;
  }
}
