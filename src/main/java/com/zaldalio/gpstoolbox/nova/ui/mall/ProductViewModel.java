/*
 * Pairs ProductListFragment with PageViewModel, fixing RequestProductList as the request type and
 * ProductInfo as the result type that PageFragment pages through.
 */
package com.zaldalio.gpstoolbox.nova.ui.mall;

import androidx.lifecycle.LiveData;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.mall.RequestProductList;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.mall.ProductInfo;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.lib.commui.nova.network.vo.Resource;

public class ProductViewModel extends PageViewModel<RequestProductList, ProductInfo, Object> {
    @Override
    protected RequestProductList onGetRequestParams() {
        return null;
    }

    @Override
    public LiveData<Resource<ProductInfo>> onRequestDataService(RequestProductList input) {
        return null;
    }
}
