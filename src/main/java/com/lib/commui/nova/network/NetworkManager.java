/*
 * Builds Retrofit services that share the one OkHttpClient from HttpConfig and return each call as
 * a LiveData of ApiResponse: the adapter factory picks methods typed that way, the adapter
 * enqueues the call once, and the Baidu variant swaps only the response converter while request
 * bodies still go through plain Gson.
 */
package com.lib.commui.nova.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.lib.commui.nova.network.baidu.BaiduGsonResponseBodyConverter;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit services whose methods return LiveData&lt;ApiResponse&lt;T&gt;&gt;. The call starts when
 * the LiveData gets its first active observer.
 */
public final class NetworkManager {

    /**
     * Static factories only; no instances.
     */
    private NetworkManager() {
    }

    /**
     * Each call builds a new Retrofit; a service built before initHttp keeps a client without that
     * interceptor, since initHttp only affects clients built later.
     */
    public static <T> T createService(String baseUrl, Class<T> service) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(HttpConfig.getInstance().getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                .build()
                .create(service);
    }

    /**
     * Baidu answers are read with BaiduGsonResponseBodyConverter.
     */
    public static <T> T createBaiduService(String baseUrl, Class<T> service) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(HttpConfig.getInstance().getOkHttpClient())
                .addConverterFactory(new BaiduConverterFactory(new Gson()))
                .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                .build()
                .create(service);
    }

    /**
     * Returning null for other return types lets Retrofit try its remaining adapters.
     */
    static class LiveDataCallAdapterFactory extends CallAdapter.Factory {
        @Nullable
        @Override
        public CallAdapter<?, ?> get(@NonNull Type returnType, @NonNull Annotation[] annotations, @NonNull Retrofit retrofit) {
            if (getRawType(returnType) != LiveData.class) {
                return null;
            }
            Type observableType = getParameterUpperBound(0, (ParameterizedType) returnType);
            // Any LiveData not holding a parameterized ApiResponse fails with this exception when
            // Retrofit sets up the method.
            if (getRawType(observableType) != ApiResponse.class || !(observableType instanceof ParameterizedType)) {
                throw new IllegalArgumentException("LiveData must hold ApiResponse<T>");
            }
            // For LiveData<ApiResponse<User>> the converter decodes the body as User.
            return new LiveDataCallAdapter<>(getParameterUpperBound(0, (ParameterizedType) observableType));
        }
    }

    static class LiveDataCallAdapter<R> implements CallAdapter<R, LiveData<ApiResponse<R>>> {
        /**
         * The decoded body type R, taken from inside ApiResponse.
         */
        private final Type responseType;

        LiveDataCallAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @NonNull
        @Override
        public Type responseType() {
            return responseType;
        }

        @NonNull
        @Override
        public LiveData<ApiResponse<R>> adapt(@NonNull final Call<R> call) {
            return new LiveData<ApiResponse<R>>() {
                // Each returned LiveData enqueues its call at most once; going inactive and active
                // again keeps the value already posted.
                private final AtomicBoolean started = new AtomicBoolean(false);

                @Override
                protected void onActive() {
                    if (started.compareAndSet(false, true)) {
                        call.enqueue(new Callback<R>() {
                            @Override
                            public void onResponse(@NonNull Call<R> call, @NonNull Response<R> response) {
                                // Non-2xx answers arrive here too, and ApiResponse splits them;
                                // postValue is used because it works from any thread.
                                postValue(new ApiResponse<>(response));
                            }

                            @Override
                            public void onFailure(@NonNull Call<R> call, @NonNull Throwable t) {
                                // Network and conversion failures end up as the code 500 form.
                                postValue(new ApiResponse<R>(t));
                            }
                        });
                    }
                }
            };
        }
    }

    static class BaiduConverterFactory extends Converter.Factory {
        private final Gson gson;

        BaiduConverterFactory(Gson gson) {
            this.gson = gson;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(@NonNull Type type, @NonNull Annotation[] annotations, @NonNull Retrofit retrofit) {
            // Gson's adapter for the method's body type is paired with the Baidu converter, e.g.
            // User for LiveData<ApiResponse<User>>.
            TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
            return new BaiduGsonResponseBodyConverter<>(gson, adapter);
        }

        @Override
        public Converter<?, okhttp3.RequestBody> requestBodyConverter(@NonNull Type type, @NonNull Annotation[] parameterAnnotations,
                                                                      @NonNull Annotation[] methodAnnotations, @NonNull Retrofit retrofit) {
            // Request bodies are written exactly as the standard Gson converter would, with the
            // same Gson.
            return GsonConverterFactory.create(gson).requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
        }
    }
}
