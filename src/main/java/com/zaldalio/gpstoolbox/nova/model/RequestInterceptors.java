/*
 * OkHttp interceptor that passes each request to the next link through initHeader, so requests go
 * on exactly as initHeader returns them.
 */
package com.zaldalio.gpstoolbox.nova.model;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestInterceptors implements Interceptor {
    public static final String TAG = "RequestInterceptors";

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        return chain.proceed(initHeader(chain.request()));
    }

    /**
     * Hook for altering the outgoing request; returning originalRequest sends it unmodified.
     */
    private Request initHeader(Request originalRequest) {
        return originalRequest;
    }
}
