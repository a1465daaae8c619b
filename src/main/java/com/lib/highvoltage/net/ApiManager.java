/*
 * Provides one lazily created ApiManager per process. It holds an OkHttpClient and Retrofit
 * proxies built on that client, using Gson for conversion and RxJava2 call adapters. ProBaseServer
 * is built in the constructor. ProPowerServer is built on first request, with a base URL taken
 * from a system property or from the settings' cloud mode.
 */
package com.lib.highvoltage.net;

import com.lib.map.utils.HighvoltageSettings;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiManager {
    /**
     * Because this is true, both conditionals below take their first branch.
     */
    private static final boolean IS_RELEASE_POWER_CLOUD_SERVER = true;
    private static final String POWER_CLOUD_SERVER_URL_DEBUG
            = IS_RELEASE_POWER_CLOUD_SERVER ? "http://cloud-debug.example/" : "http://cloud-debug.example/";
    private static final String POWER_CLOUD_SERVER_URL
            = IS_RELEASE_POWER_CLOUD_SERVER ? "https://cloud.example/" : "http://cloud-debug.example/";

    private static final String POWER_SYSTEM_SERVER_URL = "https://system.example/";
    public static final String BASE = "http://base.example/";
    private OkHttpClient okHttpClient;
    private ProBaseServer baseServer;
    private ProPowerServer powerServer;
    private ProPowerServer powerImageServer;
    private String powerUrl;

    private static final int CONNECT_TIME_OUT = 30;// 连接超时时间设置
    private static final int READ_TIME_OUT = 30;   /*读取超时时间设置*/

    /**
     * The JVM initialises SingletonHolder on the first call, which creates the instance exactly
     * once even when threads race.
     */
    public static ApiManager getInstance() {
        return ApiManager.SingletonHolder.INSTANCE;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public ProBaseServer getBaseServer() {
        return baseServer;
    }

    /**
     * Builds the service on the first call and reuses it afterwards, so a later cloud-mode change
     * takes effect only when initPowerServer is called again.
     */
    public ProPowerServer getPowerServer() {
        if (powerServer == null){
            initPowerServer(powerUrl);
        }
        return powerServer;
    }

    /**
     * Both branches assign powerServer, so this caches and returns the same proxy that
     * getPowerServer returns.
     */
    public ProPowerServer getPowerImageServer(){
        if (powerImageServer == null){
            getPowerServer();
            if (HighvoltageSettings.getInstance().isPowerCloudMode()){
                powerImageServer = powerServer;
            }else{
                powerImageServer = powerServer;
            }
        }
        return powerImageServer;
    }

    /**
     * Builds the shared client: the interceptor at BODY level passes request and response headers
     * and bodies to showRetrofitLog, connection failures are retried, and connect, read and write
     * each wait at most 30 seconds.
     */
    private ApiManager() {
        //拦截器
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                //日志显示
                ApiManager.this.showRetrofitLog(message);
            }

            //日志层级
        }).setLevel(HttpLoggingInterceptor.Level.BODY);

        //okhttp
        okHttpClient = new OkHttpClient.Builder()
                //设置拦截器
                .addInterceptor(logging)
                //连接错误是否重试
                .retryOnConnectionFailure(true)
                //写入超时
                .writeTimeout(30, TimeUnit.SECONDS)
                //读取超时
                .readTimeout(30, TimeUnit.SECONDS)
                //连接超时
                .connectTimeout(30, TimeUnit.SECONDS)
                .build();

        // The powercloud.url system property overrides the default base URL, and relative paths
        // such as those in ProBaseServer resolve against it, which is why Retrofit requires a
        // trailing slash.
        baseServer = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(System.getProperty("powercloud.url", "http://203.0.113.10/"))
                .build()
                .create(ProBaseServer.class);

    }

    /**
     * The argument is overwritten on entry. The URL actually used is the powercloud.url property
     * if set, otherwise the cloud or system URL, depending on isPowerCloudMode().
     */
    public void initPowerServer(String baseUrl){
        baseUrl = System.getProperty("powercloud.url", HighvoltageSettings.getInstance().isPowerCloudMode() ? POWER_CLOUD_SERVER_URL : POWER_SYSTEM_SERVER_URL);
        powerServer = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build()
                .create(ProPowerServer.class);
    }

    private void showRetrofitLog(String message) {
    }

    private static class SingletonHolder {
        private static final ApiManager INSTANCE = new ApiManager();
    }
}
