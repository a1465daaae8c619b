package com.lib.commui.nova.network;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

/**
 * Shared HTTP settings: the request interceptor given at start-up and the TLS spec, which also
 * accepts the older TLS versions some servers still use.
 */
public class HttpConfig {

    private static final int TIME_OUT_SECONDS = 30;
    private static final HttpConfig INSTANCE = new HttpConfig();

    private Interceptor interceptor;
    private OkHttpClient okHttpClient;

    private HttpConfig() {
    }

    public static HttpConfig getInstance() {
        return INSTANCE;
    }

    public synchronized void initHttp(Interceptor interceptor) {
        this.interceptor = interceptor;
        this.okHttpClient = null;
    }

    public ConnectionSpec getSpec() {
        return new ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)
                .tlsVersions(TlsVersion.TLS_1_3, TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0)
                .allEnabledCipherSuites()
                .build();
    }

    /**
     * One client for every service, built on first use with the interceptor from initHttp.
     */
    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(true)
                    .connectionSpecs(Arrays.asList(getSpec(), ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT))
                    .connectTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS);
            if (interceptor != null) {
                builder.addInterceptor(interceptor);
            }
            okHttpClient = builder.build();
        }
        return okHttpClient;
    }
}
