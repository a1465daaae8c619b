/*
 * Builds one OkHttpClient and three Retrofit services on top of it: the app's own API, Baidu
 * weather and Gaode weather. The JVM creates the single instance through a holder class, and the
 * getters return the prebuilt services, so callers never assemble clients themselves. All three
 * services share the client's timeouts, retry policy and connection specs. They also share one
 * lazily built Gson whose numeric adapters are registered for both boxed and primitive types.
 */
package com.zaldalio.gpstoolbox.newest.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zaldalio.gpstoolbox.newest.gson.DoubleDefault0Adapter;
import com.zaldalio.gpstoolbox.newest.gson.IntegerDefault0Adapter;
import com.zaldalio.gpstoolbox.newest.gson.LongDefault0Adapter;
import com.zaldalio.gpstoolbox.nova.AppConfig;
import com.lib.commui.nova.network.HttpConfig;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpServiceManager {

    public static final String BASE_SERVER = "https://service.example/";
    public static final String BASE_TEST_SERVER = "https://test.example/";

    public static final String BASE = "http://app.example/";

    public static final String OSS_PREFIX = "http://oss.example/";
    /**
     * 设置超时时间
     */
    private static final int CONNECT_TIME_OUT = 30;
    private static final int READ_TIME_OUT = 30;

    private OkHttpClient okHttpClient;
    private GpsToolServer gpsToolServer;
    private BaiduServer baiduServer;
    private GaodeServer gaodeServer;
    Gson gson = null;

    private HttpServiceManager() {

        // Logs request and response lines with their headers but no bodies (HEADERS level). Each
        // line is handed to showRetrofitLog, which decides what gets printed.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                showRetrofitLog(message);
            }
        }).setLevel(HttpLoggingInterceptor.Level.HEADERS);

        // CLEARTEXT has to stay in the list because the Baidu base URL is plain http, and OkHttp
        // refuses http requests when the client lacks that spec. The spec from HttpConfig is
        // listed before MODERN_TLS.
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .retryOnConnectionFailure(true)
                .connectionSpecs(Arrays.asList(HttpConfig.getInstance().getSpec(), ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT))
                .writeTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIME_OUT, TimeUnit.SECONDS)
                .connectTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS)
                .build();


        // The host is read from AppConfig only once, when the singleton is constructed, and stays
        // fixed after that.
        gpsToolServer = new Retrofit.Builder().client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(buildGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(AppConfig.getApiHost())
                .build().create(GpsToolServer.class);

        // getWeather passes a full URL through @Url. An absolute URL there replaces this base, so
        // the base only matters for relative URLs.
        baiduServer = new Retrofit.Builder().client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(buildGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl("http://api.map.baidu.com/weather/")
                .build().create(BaiduServer.class);

        gaodeServer = new Retrofit.Builder().client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(buildGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl("https://restapi.amap.com/")
                .build().create(GaodeServer.class);
    }

    /**
     * The constructor calls this three times. The first call builds the Gson and the later calls
     * get the same object. Each adapter is registered for both the boxed and the primitive type
     * because Gson matches adapters by exact type, so an int field would not use an adapter
     * registered only for Integer.
     */
    public Gson buildGson() {
        if (gson == null) {
            gson = new GsonBuilder()
                    .registerTypeAdapter(Integer.class, new IntegerDefault0Adapter())
                    .registerTypeAdapter(int.class, new IntegerDefault0Adapter())
                    .registerTypeAdapter(Double.class, new DoubleDefault0Adapter())
                    .registerTypeAdapter(double.class, new DoubleDefault0Adapter())
                    .registerTypeAdapter(Long.class, new LongDefault0Adapter())
                    .registerTypeAdapter(long.class, new LongDefault0Adapter())
                    .create();
        }

        return gson;
    }

    /**
     * The JVM initialises the holder's static field on first access, so the instance is created on
     * the first getInstance call and only once, even when several threads call it.
     */
    private static class SingletonHolder {

        private static final HttpServiceManager INSTANCE = new HttpServiceManager();
    }

    public static HttpServiceManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public GpsToolServer getGpsToolServer() {
        return gpsToolServer;
    }

    public BaiduServer getBaiduServer() {
        return baiduServer;
    }

    public GaodeServer getGaodeServer() {
        return gaodeServer;
    }

    /**
     * Receives every line from the logging interceptor. The body is empty, so nothing is printed.
     */
    private void showRetrofitLog(String msg) {
    }


}
