/*
 * Retrofit GET endpoint that takes a full URL on each call and emits the parsed weather body as an
 * RxJava Observable.
 */
package com.zaldalio.gpstoolbox.newest.net;

import com.zaldalio.gpstoolbox.newest.net.req.GaodeWeatherRespBody;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface GaodeServer {
    @GET
    Observable<GaodeWeatherRespBody> getWeather(@Url String url);
}
