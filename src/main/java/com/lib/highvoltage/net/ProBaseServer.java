/*
 * Declares the platform login call for Retrofit, which posts the given body to a path relative to
 * ApiManager's base URL, either as an RxJava2 Observable or as a Call executed synchronously.
 */
package com.lib.highvoltage.net;

import com.lib.highvoltage.net.resp.PlatformLoginRespBody;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ProBaseServer {

    /**
     * 平台登录
     */
    @POST("service_api/platform/user/login")
    Observable<PlatformLoginRespBody> platformLogin(@Body RequestBody body);

    /**
     * 平台登录，同步用
     */
    @POST("service_api/platform/user/login")
    Call<PlatformLoginRespBody> platformLoginSync(@Body RequestBody body);

}
