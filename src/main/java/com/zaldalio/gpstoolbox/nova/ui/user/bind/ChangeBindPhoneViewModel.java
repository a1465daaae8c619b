/*
 * Builds signed SMS-code requests for binding or unbinding a phone number and hands them to the
 * repository through LiveData. Each send method fills a request with the current user's token and
 * id, a 16-character alphanumeric nonce and a timestamp in whole seconds. It then signs the
 * request's signing string plus the app package name with an RSA key read from assets, and posts
 * the request to a private trigger. A switchMap on each trigger calls the matching repository
 * method, so observers of the public LiveData fields get only the result of the latest request.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.bind;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.AuthUtils;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.bind.RequestBindSmsCode;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.bind.RequestUnBindCode;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.zaldalio.gpstoolbox.utils.RSASignUtil;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.util.Utils;

import org.apache.commons.lang3.RandomStringUtils;

public class ChangeBindPhoneViewModel extends PageViewModel<Object, Object, Object> {
    /**
     * Trigger for bind-code requests; each value set here starts a new repository call through the
     * switchMap below.
     */
    private final MutableLiveData<RequestBindSmsCode> requestSendBindCode = new MutableLiveData<>();
    public LiveData<Resource<Object>> requestSendBindCodeLiveData;

    {
        // switchMap stops forwarding the earlier repository LiveData once a newer request arrives,
        // so a slow old response cannot overwrite a newer one; mAppRepository is inherited from
        // the base class.
        requestSendBindCodeLiveData = Transformations.switchMap(requestSendBindCode, new Function<RequestBindSmsCode, LiveData<Resource<Object>>>() {
            @Override
            public LiveData<Resource<Object>> apply(RequestBindSmsCode request) {
                return mAppRepository.requestSendBindCode(request);
            }
        });
    }

    /**
     * Must run on the main thread, because LiveData.setValue throws on other threads. The
     * timestamp is in seconds, for example 12345678 ms / 1000 gives "12345". The key file is read
     * from assets again on every call.
     */
    public void sendBindCode(String phone) {
        RequestBindSmsCode request = new RequestBindSmsCode();
        request.setToken(UserManager.getInstance(Utils.getContext()).getUserToken());
        request.setUserId(String.valueOf(UserManager.getInstance(Utils.getContext()).getUserId()));
        request.setMobile(phone);
        request.setNonceStr(RandomStringUtils.randomAlphanumeric(16));
        request.setTimestamp(String.valueOf(System.currentTimeMillis() / 1000));
        String priKey = AuthUtils.loadFromAssets("rsa_private_key.pem", Utils.getResources());
        // The signed content is getSignStr() with the package name appended and no separator, so
        // the signature also depends on the running app's package.
        request.setSign(RSASignUtil.sign(priKey, request.getSignStr() + Utils.getContext().getPackageName()));
        requestSendBindCode.setValue(request);
    }


    /**
     * Separate trigger for unbind-code requests, with its own switchMap, so bind and unbind
     * results never mix.
     */
    private final MutableLiveData<RequestUnBindCode> requestSendUnBindCode = new MutableLiveData<>();
    public LiveData<Resource<Object>> requestSendUnBindCodeLiveData;

    {
        requestSendUnBindCodeLiveData = Transformations.switchMap(requestSendUnBindCode, new Function<RequestUnBindCode, LiveData<Resource<Object>>>() {
            @Override
            public LiveData<Resource<Object>> apply(RequestUnBindCode request) {
                return mAppRepository.requestSendUnBindCode(request);
            }
        });
    }


    /**
     * Same build, sign and post steps as sendBindCode, but with the unbind request type and
     * trigger, so results arrive on requestSendUnBindCodeLiveData.
     */
    public void sendUnBindCode(String phone) {
        RequestUnBindCode request = new RequestUnBindCode();
        request.setToken(UserManager.getInstance(Utils.getContext()).getUserToken());
        request.setUserId(String.valueOf(UserManager.getInstance(Utils.getContext()).getUserId()));
        request.setNonceStr(RandomStringUtils.randomAlphanumeric(16));
        request.setTimestamp(String.valueOf(System.currentTimeMillis() / 1000));
        request.setMobile(phone);
        String priKey = AuthUtils.loadFromAssets("rsa_private_key.pem", Utils.getResources());
        String contentStr = request.getSignStr() + Utils.getContext().getPackageName();
        request.setSign(RSASignUtil.sign(priKey, contentStr));
        requestSendUnBindCode.setValue(request);
    }

    /**
     * Returns null here; this model's requests go through the two triggers instead.
     */
    @Override
    protected Object onGetRequestParams() {
        return null;
    }

    @Override
    public LiveData<Resource<Object>> onRequestDataService(Object request) {
        return null;
    }
}
