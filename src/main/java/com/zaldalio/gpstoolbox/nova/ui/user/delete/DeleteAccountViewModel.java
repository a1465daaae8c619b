/*
 * Drives the account-deletion page by turning request objects into network calls. Setting a value
 * on either private MutableLiveData makes the matching switchMap ask the repository for a new
 * call, and that call's Resource stream is exposed to observers. sendCode builds a signed SMS-code
 * request from the stored user token and id, and deleteAccount wraps the phone and code into a
 * delete request. A switchMap only follows its source while it has an active observer, so the page
 * must observe the public LiveData before calling the triggers, or the requests never reach the
 * repository.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.delete;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.AuthUtils;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.account.RequestDeleteAccount;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.bind.RequestBindSmsCode;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.zaldalio.gpstoolbox.utils.RSASignUtil;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.util.Utils;

import org.apache.commons.lang3.RandomStringUtils;

public class DeleteAccountViewModel extends PageViewModel<RequestBase, Object, Object> {
    /**
     * Each setValue replaces the pending request, and switchMap drops the previous repository
     * LiveData to follow only the newest one.
     */
    private final MutableLiveData<RequestDeleteAccount> requestDeleteAccount = new MutableLiveData<>();
    public LiveData<Resource<Object>> requestDeleteAccountLiveData = Transformations.switchMap(
            requestDeleteAccount, new Function<RequestDeleteAccount, LiveData<Resource<Object>>>() {
                @Override
                public LiveData<Resource<Object>> apply(RequestDeleteAccount requestBody) {
                    return mAppRepository.requestDeleteAccount(requestBody);
                }
            });

    private final MutableLiveData<RequestBindSmsCode> requestSendCode = new MutableLiveData<>();
    public LiveData<Resource<Object>> requestSendCodeLiveData = Transformations.switchMap(
            requestSendCode, new Function<RequestBindSmsCode, LiveData<Resource<Object>>>() {
                @Override
                public LiveData<Resource<Object>> apply(RequestBindSmsCode requestBody) {
                    return mAppRepository.requestSendCommonCode(requestBody);
                }
            });

    @Override
    protected RequestBase onGetRequestParams() {
        return new RequestBase();
    }

    @Override
    public LiveData<Resource<Object>> onRequestDataService(RequestBase requestBody) {
        return null;
    }

    /**
     * LiveData.setValue must run on the main thread, and each call starts a fresh delete request
     * through the switchMap above.
     */
    public void deleteAccount(String phone, String code) {
        requestDeleteAccount.setValue(RequestDeleteAccount.buildBody(phone, code));
    }

    public void sendCode(String phone) {
        RequestBindSmsCode params = new RequestBindSmsCode();
        params.setToken(UserManager.getInstance(Utils.getContext()).getUserToken());
        params.setUserId(String.valueOf(UserManager.getInstance(Utils.getContext()).getUserId()));
        params.setMobile(phone);
        // The nonce is 16 random alphanumeric characters, and the timestamp is in whole seconds,
        // for example 1700000000123 ms becomes "1700000000".
        params.setNonceStr(RandomStringUtils.randomAlphanumeric(16));
        params.setTimestamp(String.valueOf(System.currentTimeMillis() / 1000));
        // The signature is computed once, over getSignStr() followed by the app package name. It
        // therefore has to come after all the setters above, and the sign field is set last.
        params.setSign(RSASignUtil.sign(AuthUtils.loadFromAssets("rsa_private_key.pem", Utils.getResources()),
                params.getSignStr() + Utils.getContext().getPackageName()));
        requestSendCode.setValue(params);
    }
}
