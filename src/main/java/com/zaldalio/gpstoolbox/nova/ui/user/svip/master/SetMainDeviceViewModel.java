/*
 * View model for the main-device page, with two request flows. sendCode builds a signed SMS-code
 * request and pushes it into a LiveData whose switchMap starts the repository call.
 * onRequestDataService sends the main-device change. Observers of requestSendCodeLiveData receive
 * the result of the latest send.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.svip.master;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.AuthUtils;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.bind.RequestBindSmsCode;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.device.SetMainDeviceRequest;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.zaldalio.gpstoolbox.utils.RSASignUtil;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.util.Utils;

import org.apache.commons.lang3.RandomStringUtils;

public class SetMainDeviceViewModel extends PageViewModel<SetMainDeviceRequest, Object, Object> {
    private final MutableLiveData<RequestBindSmsCode> requestSendCode;
    public LiveData<Resource<Object>> requestSendCodeLiveData;

    public SetMainDeviceViewModel() {
        requestSendCode = new MutableLiveData<>();
        // For each new request, switchMap moves observers onto the repository LiveData, so a
        // result from an older send is no longer delivered once a newer one is set.
        requestSendCodeLiveData = Transformations.switchMap(requestSendCode, new Function<RequestBindSmsCode, LiveData<Resource<Object>>>() {
            @Override
            public LiveData<Resource<Object>> apply(RequestBindSmsCode input) {
                return mAppRepository.requestSendBindCode(input);
            }
        });
    }

    @Override
    public LiveData<Resource<Object>> onRequestDataService(SetMainDeviceRequest deviceRequest) {
        return mAppRepository.requestMainDevice(deviceRequest);
    }

    @Override
    protected SetMainDeviceRequest onGetRequestParams() {
        return null;
    }

    public void sendCode(String phone){
        RequestBindSmsCode bindSmsCode = new RequestBindSmsCode();
        bindSmsCode.setToken(UserManager.getInstance(Utils.getContext()).getUserToken());
        bindSmsCode.setUserId(String.valueOf(UserManager.getInstance(Utils.getContext()).getUserId()));
        bindSmsCode.setMobile(phone);
        // A fresh 16-character alphanumeric nonce and the current time in whole seconds go into
        // the signed fields.
        String random = RandomStringUtils.randomAlphanumeric(16);
        bindSmsCode.setNonceStr(random);
        bindSmsCode.setTimestamp(String.valueOf(System.currentTimeMillis()/1000));
        // The signature covers getSignStr() with the app's package name appended, signed with a
        // private key read from the app's assets.
        bindSmsCode.setSign(RSASignUtil.sign(AuthUtils.loadFromAssets("rsa_private_key.pem", Utils.getResources()), bindSmsCode.getSignStr()+ Utils.getContext().getPackageName()));
        // setValue must be called on the main thread; it triggers the switchMap, and so the
        // network call, only while requestSendCodeLiveData has an active observer.
        requestSendCode.setValue(bindSmsCode);
    }

}
