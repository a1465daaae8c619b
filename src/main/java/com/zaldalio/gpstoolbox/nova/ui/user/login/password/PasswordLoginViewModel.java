/*
 * Runs two login flows, password and WX, each by posting a request object to a private
 * MutableLiveData. Transformations.switchMap turns each posted request into the matching
 * mAppRepository call and exposes that call's Resource stream on a public LiveData for the page to
 * observe. Because switchMap drops the previous source when a new value arrives, observers only
 * see the result of the latest attempt of each kind. The two flows keep separate triggers, so a
 * password login and a WX login never replace each other's result.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.login.password;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.zaldalio.gpstoolbox.newest.net.resp.LoginRespBody;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.login.RequestPasswordLogin;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.login.RequestWXLogin;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.login.LoginUserInfo;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.lib.commui.nova.network.vo.Resource;

/**
 * 密码以及微信登录
 */
public class PasswordLoginViewModel extends PageViewModel<Object, Object, Object> {

    private final MutableLiveData<RequestPasswordLogin> requestPwdLogin = new MutableLiveData<>();
    /**
     * apply runs only while requestPwdLoginLiveData has an active observer, so nothing reaches the
     * repository until the page observes it.
     */
    public LiveData<Resource<LoginRespBody>> requestPwdLoginLiveData = Transformations.switchMap(requestPwdLogin, new Function<RequestPasswordLogin, LiveData<Resource<LoginRespBody>>>() {
        @Override
        public LiveData<Resource<LoginRespBody>> apply(RequestPasswordLogin input) {
            return mAppRepository.requestPwdLogin(input);
        }
    });
    private final MutableLiveData<RequestWXLogin> requestWXLogin = new MutableLiveData<>();
    public LiveData<Resource<LoginUserInfo>> requestWXLoginLiveData = Transformations.switchMap(requestWXLogin, new Function<RequestWXLogin, LiveData<Resource<LoginUserInfo>>>() {
        @Override
        public LiveData<Resource<LoginUserInfo>> apply(RequestWXLogin input) {
            return mAppRepository.requestWXLogin(input);
        }
    });

    /**
     * Each call posts a new request object, so repeating the same credentials still starts a fresh
     * request; setValue must be called on the main thread.
     */
    public void requestPwdLogin(String username, String password, String device_code, String device_info, String channel) {
        requestPwdLogin.setValue(new RequestPasswordLogin(username, password, device_code, device_info, channel));
    }

    /**
     * The request body comes from RequestWXLogin.buildBody and is pushed to requestWXLogin, which
     * makes switchMap call mAppRepository.requestWXLogin.
     */
    public void wxLogin(String code, String device_code, String device_info, String channel) {
        requestWXLogin.setValue(RequestWXLogin.buildBody(code, device_code, device_info, channel));
    }

    @Override
    public LiveData<Resource<Object>> onRequestDataService(Object requestParams) {
        return null;
    }

    @Override
    protected Object onGetRequestParams() {
        return null;
    }

}
