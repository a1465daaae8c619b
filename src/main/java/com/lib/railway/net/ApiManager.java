/*
 * Keeps one OkHttpClient and the Retrofit service proxies built on it for the whole process.
 * getInstance uses a holder class, so the instance is built on first use and the JVM's class
 * initialization makes that creation thread-safe. The constructor builds the client and the base
 * service, while the power service is built by initPowerServer or on the first getPowerServer
 * call; both services share the client's logging, retry and 30-second timeouts.
 */
package com.lib.railway.net;

import android.util.Log;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiManager {
    public static final String BASE = "http://app.railway.example/";

    private static final int READ_TIME_OUT = 30;
    private static final int CONNECT_TIME_OUT = 30;

    private ProBaseServer baseServer;
    private ProPowerServer powerServer;
    private OkHttpClient okHttpClient;
    private String powerUrl;


    private static class SingletonHolder {
        private static final ApiManager INSTANCE = new ApiManager();
    }

    public static ApiManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public ProBaseServer getBaseServer() {
        return baseServer;
    }

    public ProPowerServer getPowerServer() {
        // When initPowerServer has never run, powerUrl is null, so this lazy build only works if
        // the powercloud.url system property is set.
        if (powerServer == null)
            initPowerServer(powerUrl);
        return powerServer;
    }

    private ApiManager() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                showRetrofitLog(message);
            }
        });
        // BASIC logs only request and response lines, not headers or bodies, and routes them to
        // showRetrofitLog.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .retryOnConnectionFailure(true)
                .writeTimeout(READ_TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIME_OUT, TimeUnit.SECONDS)
                .connectTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS)
                .build();

        // The base URL comes from the powercloud.url system property when it is set, otherwise
        // from the built-in default.
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(System.getProperty("powercloud.url", "http://203.0.113.10/"))
                .build();

        baseServer = retrofit.create(ProBaseServer.class);
    }

    public void initPowerServer(String url) {
        // A set powercloud.url system property takes precedence over the url argument.
        url = System.getProperty("powercloud.url", url);
        // Retrofit rejects a base URL whose path does not end in "/", so one is appended:
        // "host/api" becomes "host/api/".
        if (!url.endsWith("/")) {
            powerUrl = url + "/";
        } else {
            powerUrl = url;
        }

        // Reusing okHttpClient gives this service the same connection pool, logging and timeouts
        // as the base service.
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(powerUrl)
                .build();

        powerServer = retrofit.create(ProPowerServer.class);
    }

    private void showRetrofitLog(String message) {
        Log.v("wgg", message);
    }
}
