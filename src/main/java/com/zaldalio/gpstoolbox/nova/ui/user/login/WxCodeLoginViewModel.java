/*
 * Runs the login screen's network calls: code login, WeChat login, sending login and register SMS
 * codes, and fetching an image code. Each call has a private MutableLiveData trigger and a public
 * LiveData built with switchMap. When the trigger gets a value, switchMap calls the matching
 * repository method. Public methods build a request body and set the trigger, so the fragment must
 * observe the public LiveData to receive results. These setters use setValue, so they must run on
 * the main thread.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.login;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.zaldalio.gpstoolbox.newest.utils.AuthUtils;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.login.RequestCodeLogin;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.login.RequestLoginSmsCode;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.login.RequestRegisterSmsCode;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.login.RequestWXLogin;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.login.ImageCodeInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.login.LoginUserInfo;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.zaldalio.gpstoolbox.utils.RSASignUtil;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.util.Utils;

import org.apache.commons.lang3.RandomStringUtils;

public class WxCodeLoginViewModel extends PageViewModel<Object, Object, Object> {

    /**
     * Trigger for code login; each value passed to setValue starts a requestCodeLogin call.
     */
    private final MutableLiveData<RequestCodeLogin> requestCodeLogin = new MutableLiveData<>();

    /**
     * switchMap drops the previous source when a new request arrives, so only the latest login's
     * result reaches observers.
     */
    public LiveData<Resource<LoginUserInfo>> requestCodeLoginLiveData =
            Transformations.switchMap(requestCodeLogin, new Function<RequestCodeLogin, LiveData<Resource<LoginUserInfo>>>() {
                @Override
                public LiveData<Resource<LoginUserInfo>> apply(RequestCodeLogin input) {
                    return mAppRepository.requestCodeLogin(input);
                }
            });

    private final MutableLiveData<RequestWXLogin> requestWXLogin = new MutableLiveData<>();

    /**
     * WeChat login result, fed by wxLogin in the same way as code login.
     */
    public LiveData<Resource<LoginUserInfo>> requestWXLoginLiveData =
            Transformations.switchMap(requestWXLogin, new Function<RequestWXLogin, LiveData<Resource<LoginUserInfo>>>() {
                @Override
                public LiveData<Resource<LoginUserInfo>> apply(RequestWXLogin input) {
                    return mAppRepository.requestWXLogin(input);
                }
            });

    /*****
     * 登录发送验证码
     */
    private final MutableLiveData<RequestLoginSmsCode> requestSendLoginCode = new MutableLiveData<>();

    /**
     * Result of sending a login SMS code, fed by sendLoginCode.
     */
    public LiveData<Resource<Object>> requestSendLoginCodeLiveData =
            Transformations.switchMap(requestSendLoginCode, new Function<RequestLoginSmsCode, LiveData<Resource<Object>>>() {
                @Override
                public LiveData<Resource<Object>> apply(RequestLoginSmsCode input) {
                    return mAppRepository.requestSendLoginCode(input);
                }
            });

    /*****
     * 注册发送验证码
     */
    private final MutableLiveData<RequestRegisterSmsCode> requestSendRegisterCode = new MutableLiveData<>();

    /**
     * Result of sending a register SMS code, fed by sendRegisterCode.
     */
    public LiveData<Resource<Object>> requestSendRegisterCodeLiveData =
            Transformations.switchMap(requestSendRegisterCode, new Function<RequestRegisterSmsCode, LiveData<Resource<Object>>>() {
                @Override
                public LiveData<Resource<Object>> apply(RequestRegisterSmsCode input) {
                    return mAppRepository.requestSendRegisterCode(input);
                }
            });


    private final MutableLiveData<RequestBase> requestImageCode = new MutableLiveData<>();

    /**
     * Image code result, fed by getImageCode with a basic RequestBase.
     */
    public LiveData<Resource<ImageCodeInfo>> requestImageCodeLiveData = Transformations.switchMap(requestImageCode, new Function<RequestBase, LiveData<Resource<ImageCodeInfo>>>() {
        @Override
        public LiveData<Resource<ImageCodeInfo>> apply(RequestBase input) {
            return mAppRepository.requestImageCode(input);
        }
    });

    /**
     * 验证码登录
     */
    public void codeLogin(String phone, String code, String device_code, String device_info, String channel) {
        // The body is built from the caller's values and nothing is checked here, so empty phone
        // or code values go straight to the repository.
        requestCodeLogin.setValue(RequestCodeLogin.buildBody(phone, code, device_code, device_info, channel));
    }

    public void wxLogin(String code, String device_code, String device_info, String channel) {
        requestWXLogin.setValue(RequestWXLogin.buildBody(code, device_code, device_info, channel));
    }

    /**
     * Returns null because this view model makes its requests through its own triggers, not a
     * default page request.
     */
    @Override
    protected Object onGetRequestParams() {
        return null;
    }

    @Override
    public LiveData<Resource<Object>> onRequestDataService(Object requestVo) {
        return null;
    }

    public void sendLoginCode(String mobile) {
        RequestLoginSmsCode request = new RequestLoginSmsCode();
        request.setMobile(mobile);
        // The nonce is 16 random letters and digits. The timestamp is in whole seconds, e.g.
        // 1234567 ms becomes "1234" through integer division.
        request.setNonceStr(RandomStringUtils.randomAlphanumeric(16));
        request.setTimestamp(String.valueOf(System.currentTimeMillis() / 1000));
        // Signs getSignStr() followed by the app package name with the key read from assets. This
        // runs after the mobile, nonce and timestamp are set.
        request.setSign(RSASignUtil.sign(AuthUtils.loadFromAssets("rsa_private_key.pem", Utils.getResources()), request.getSignStr() + Utils.getContext().getPackageName()));
        requestSendLoginCode.setValue(request);
    }

    public void sendRegisterCode(String mobile, String code, String uuid) {
        RequestRegisterSmsCode request = new RequestRegisterSmsCode();
        request.setMobile(mobile);
        request.setNonceStr(RandomStringUtils.randomAlphanumeric(16));
        request.setTimestamp(String.valueOf(System.currentTimeMillis() / 1000));
        // The register variant also sets code and uuid before signing, so they are in place when
        // getSignStr() is called.
        request.setCode(code);
        request.setUuid(uuid);
        request.setSign(RSASignUtil.sign(AuthUtils.loadFromAssets("rsa_private_key.pem", Utils.getResources()), request.getSignStr() + Utils.getContext().getPackageName()));
        requestSendRegisterCode.setValue(request);
    }

    public void getImageCode() {
        // Each call sets a fresh body, which starts a new image code request.
        requestImageCode.setValue(RequestBase.buildBody());
    }

}
