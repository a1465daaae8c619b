/*
 * Holds one process-wide OkHttpClient and a Retrofit-generated ProPowerServer built on it. The
 * private constructor makes the client once, when SingletonHolder is first loaded. initPowerServer
 * builds the Retrofit service over that same client with Gson conversion and RxJava2 call
 * adapters. getPowerServer builds the service on first use if initPowerServer was never called.
 */
package com.lib.communication.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiManager {

    private static final int CONNECT_TIME_OUT = 30;
    private static final int READ_TIME_OUT = 30;

    private OkHttpClient okHttpClient;
    private ProPowerServer powerServer;

    private String powerUrl;


    /**
     * 获取ApiManger实例
     */
    public static ApiManager getInstance() {
        return ApiManager.SingletonHolder.INSTANCE;
    }


    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * 获取Service，未初始化时先初始化
     */
    public ProPowerServer getPowerServer() {
        // powerUrl is never assigned in this class, so this lazy path passes null and the base URL
        // then comes from the system property or the built-in default.
        if (powerServer == null)
            initPowerServer(powerUrl);
        return powerServer;
    }

    private ApiManager() {
        // Logs each request and response with headers and full body, passing every line to
        // showRetrofitLog.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                ApiManager.this.showRetrofitLog(message);
            }
        }).setLevel(HttpLoggingInterceptor.Level.BODY);

        okHttpClient = new OkHttpClient.Builder().
                addInterceptor(loggingInterceptor)
                .retryOnConnectionFailure(true)
                .writeTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIME_OUT, TimeUnit.SECONDS)
                .connectTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS)
                .build();
    }


    /**
     * 初始化retrofit
     */
    public void initPowerServer(String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(System.getProperty("powercloud.url", baseUrl != null ? baseUrl : "https://service.api-host.example/"))
                .build();

        // Each call replaces powerServer, so a later initPowerServer switches every subsequent
        // getPowerServer caller to the new base URL.
        powerServer = retrofit.create(ProPowerServer.class);
    }


    /**
     * 显示日志信息
     *
     * @param log 输出内容
     */
    private void showRetrofitLog(String log) {
    }

    /**
     * The JVM creates INSTANCE when getInstance first touches this holder class, and class
     * initialization runs only once even with concurrent callers.
     */
    private static class SingletonHolder {
        private static final ApiManager INSTANCE = new ApiManager();
    }
}
