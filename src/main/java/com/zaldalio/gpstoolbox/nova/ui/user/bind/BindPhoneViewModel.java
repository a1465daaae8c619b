/*
 * Turns the bind screen's actions into repository requests. Each public method builds a request
 * object and posts it to a private MutableLiveData, and a switchMap over that trigger calls the
 * matching mAppRepository method and exposes its Resource stream, which the fragment observes.
 * Posting a new request switches the exposed stream over to the new call's LiveData.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.bind;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.AuthUtils;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.bind.RequestBindPhone;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.bind.RequestBindSmsCode;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.bind.RequestChangeBind;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.BindStatusInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.login.LoginUserInfo;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.zaldalio.gpstoolbox.utils.RSASignUtil;
import com.lib.comm.utils.SPUtil;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.util.Utils;

import org.apache.commons.lang3.RandomStringUtils;

public class BindPhoneViewModel extends PageViewModel<Object, Object, Object> {
    /**
     * Set only by sendCode; setValue must be called on the main thread.
     */
    private final MutableLiveData<RequestBindSmsCode> requestSendCode = new MutableLiveData<>();
    public LiveData<Resource<Object>> requestSendCodeLiveData = Transformations.switchMap(requestSendCode, new Function<RequestBindSmsCode, LiveData<Resource<Object>>>() {
        @Override
        public LiveData<Resource<Object>> apply(RequestBindSmsCode input) {
            return mAppRepository.requestSendBindCode(input);
        }
    });


    private final MutableLiveData<RequestBindPhone> requestBindPhone = new MutableLiveData<>();
    public LiveData<Resource<LoginUserInfo>> requestBindPhoneLiveData = Transformations.switchMap(requestBindPhone, new Function<RequestBindPhone, LiveData<Resource<LoginUserInfo>>>() {
        @Override
        public LiveData<Resource<LoginUserInfo>> apply(RequestBindPhone input) {
            return mAppRepository.requestBindPhone(input);
        }
    });

    private final MutableLiveData<RequestChangeBind> requestChangeBind = new MutableLiveData<>();
    public LiveData<Resource<BindStatusInfo>> requestChangeBindLiveData = Transformations.switchMap(requestChangeBind, new Function<RequestChangeBind, LiveData<Resource<BindStatusInfo>>>() {
        @Override
        public LiveData<Resource<BindStatusInfo>> apply(RequestChangeBind input) {
            return mAppRepository.requestChangeBind(input);
        }
    });



    /**
     * Builds a signed SMS-code request for the signed-in user: the token and id come from
     * UserManager, plus a 16-character alphanumeric nonce and a Unix timestamp in seconds, so
     * 1700000000123 ms becomes 1700000000.
     */
    public void sendCode(String phone){
        RequestBindSmsCode requestBindSmsCode = new RequestBindSmsCode();
        requestBindSmsCode.setToken(UserManager.getInstance(Utils.getContext()).getUserToken());
        requestBindSmsCode.setUserId(String.valueOf(UserManager.getInstance(Utils.getContext()).getUserId()));
        requestBindSmsCode.setMobile(phone);
        requestBindSmsCode.setNonceStr(RandomStringUtils.randomAlphanumeric(16));//生成随机字符串
        requestBindSmsCode.setTimestamp(String.valueOf(System.currentTimeMillis()/1000));//获取Unix时间戳（秒）
        // The signature covers the request's getSignStr output followed by the app package name,
        // signed with the key read from the rsa_private_key.pem asset.
        String signString = AuthUtils.loadFromAssets("rsa_private_key.pem", Utils.getResources());
        String sign = RSASignUtil.sign(signString,
                requestBindSmsCode.getSignStr() + Utils.getContext().getPackageName());
        requestBindSmsCode.setSign(sign);

        // Setting the trigger is what starts the network call through the switchMap above.
        requestSendCode.setValue(requestBindSmsCode);
    }

    /**
     * Adds the channel value that SPUtil.getMetaValue returns for the key UMENG_CHANNEL to the
     * phone and code.
     */
    public void bindPhone(String phone, String code){
        requestBindPhone.setValue(new RequestBindPhone(phone, code,
                SPUtil.getMetaValue(Utils.getContext(), "UMENG_CHANNEL")));
    }

    /**
     * Carries the code for the old phone plus the new phone and its code; no token, nonce or
     * signature is set on this request here.
     */
    public void changeBind(String oldCode, String newCode, String phone){
        RequestChangeBind requestChangeBind = new RequestChangeBind();
        requestChangeBind.setO_code(oldCode);
        requestChangeBind.setN_mobile(phone);
        requestChangeBind.setN_code(newCode);
        this.requestChangeBind.setValue(requestChangeBind);
    }

    /**
     * Both base-class hooks return null; the requests in this model go through the three triggers
     * above.
     */
    @Override
    protected Object onGetRequestParams() {
        return null;
    }

    @Override
    public LiveData<Resource<Object>> onRequestDataService(Object requestParams) {
        return null;
    }
}
