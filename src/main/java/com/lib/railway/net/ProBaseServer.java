/*
 * Declares the same login POST in two forms for Retrofit: platformLoginSync returns a Call to
 * execute or enqueue, and platformLogin returns an RxJava2 Observable.
 */
package com.lib.railway.net;

import com.lib.railway.net.resp.PlatformLoginRespBody;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ProBaseServer {

    @POST("service_api/platform/user/login")
    Call<PlatformLoginRespBody> platformLoginSync(@Body RequestBody requestBody);

    @POST("service_api/platform/user/login")
    Observable<PlatformLoginRespBody> platformLogin(@Body RequestBody requestBody);
}
