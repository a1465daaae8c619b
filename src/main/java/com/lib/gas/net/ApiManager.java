/*
 * Builds one process-wide OkHttpClient with full body logging, retry on connection failure and
 * 30-second timeouts, then a Retrofit client for ProPowerServer on top of it that uses Gson
 * conversion and RxJava 2 call adapting. getInstance returns the single instance. getPowerServer
 * creates the service on first use, and initPowerServer can rebuild it against another base URL.
 */
package com.lib.gas.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiManager {

  /**
   * Both values are in seconds, and the write timeout also uses READ_TIME_OUT.
   */
  private static final int CONNECT_TIME_OUT = 30;
  private static final int READ_TIME_OUT = 30;

  private OkHttpClient okHttpClient;

  private String powerUrl;

  private ProPowerServer powerServer;

  /**
   * The JVM loads this holder on the first getInstance call, so the private constructor runs once
   * and only when first needed.
   */
  private static class SingletonHolder {
    private static final ApiManager INSTANCE = new ApiManager();
  }

  public static ApiManager getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public OkHttpClient getOkHttpClient() {
    return okHttpClient;
  }

  public ProPowerServer getPowerServer() {
    if (powerServer == null) {
      // On first access powerUrl is passed as the fallback URL argument.
      initPowerServer(powerUrl);
    }
    return powerServer;
  }

  private ApiManager() {
    HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
      @Override
      public void log(String message) {
        showRetrofitLog(message);
      }
    }).setLevel(HttpLoggingInterceptor.Level.BODY);

    okHttpClient = new OkHttpClient.Builder()
        .addInterceptor(httpLoggingInterceptor)
        .retryOnConnectionFailure(true)
        .writeTimeout(READ_TIME_OUT, TimeUnit.SECONDS)
        .readTimeout(READ_TIME_OUT, TimeUnit.SECONDS)
        .connectTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS)
        .build();
  }

  // The url argument is used when the powercloud.url setting is absent; without either, the
  // base URL is fixed.
  public void initPowerServer(String url) {
    Retrofit retrofit = new Retrofit.Builder()
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .baseUrl(System.getProperty("powercloud.url", url != null ? url : "https://service.example/"))
        .build();
    // This replaces any earlier service, so later getPowerServer calls use the new base URL.
    powerServer = retrofit.create(ProPowerServer.class);
  }

  private void showRetrofitLog(String message) {
  }

}
