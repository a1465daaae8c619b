/*
 * Supplies the device list for both device pages. It ignores the paging arguments and requests all
 * of the user's devices from the repository with a freshly built base request.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.device;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.device.SetMainDeviceRequest;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.account.UserDeviceInfo;
import com.zaldalio.gpstoolbox.nova.ui.common.list.ListViewModel;
import com.lib.commui.nova.network.vo.Resource;

import java.util.List;

public class DeviceManagerViewModel extends ListViewModel<UserDeviceInfo, Object> {

    private final MutableLiveData<SetMainDeviceRequest> requestMainDevice = new MutableLiveData<>();
    
    @Override
    protected LiveData<Resource<List<UserDeviceInfo>>> onRequestDataService(int pageIndex, int pageSize) {
        RequestBase requestBase = RequestBase.buildBody();
        return mAppRepository.requestGetUserDevices(requestBase);
    }
}
