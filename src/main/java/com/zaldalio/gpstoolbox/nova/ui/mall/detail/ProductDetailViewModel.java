/*
 * Defines the data hooks for the product detail page under PageViewModel: onGetRequestParams
 * supplies a RequestProductDetail, and onRequestDataService maps it to LiveData carrying a
 * Resource of ProductDetailInfo, matching the fragment's type parameters.
 */
package com.zaldalio.gpstoolbox.nova.ui.mall.detail;

import androidx.lifecycle.LiveData;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.mall.RequestProductDetail;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.mall.ProductDetailInfo;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.lib.commui.nova.network.vo.Resource;

public class ProductDetailViewModel extends PageViewModel<RequestProductDetail, ProductDetailInfo, Object> {
    @Override
    protected RequestProductDetail onGetRequestParams() {
        return null;
    }

    @Override
    public LiveData<Resource<ProductDetailInfo>> onRequestDataService(RequestProductDetail requestParams) {
        return null;
    }
}
