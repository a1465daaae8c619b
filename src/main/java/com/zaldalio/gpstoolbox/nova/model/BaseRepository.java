/*
 * Turns a ready-made LiveData API call into a LiveData of Resource by subclassing
 * NetworkBoundResource once per request. Each call gets its own in-memory MutableLiveData that
 * acts as the local store. saveCallResult posts the unwrapped payload into it, and loadFromDB
 * hands that same object back, so no disk cache is involved. shouldFetch answers true for any
 * data. requestData and requestBaiduData differ only in the response envelope they unwrap.
 */
package com.zaldalio.gpstoolbox.nova.model;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lib.commui.nova.AppExecutors;
import com.lib.commui.nova.network.ApiResponse;
import com.lib.commui.nova.network.NetworkBoundResource;
import com.lib.commui.nova.network.ServerResponse;
import com.lib.commui.nova.network.baidu.BaiduResponse;
import com.lib.commui.nova.network.vo.Resource;

public class BaseRepository {
    public final AppExecutors appExecutors;

    public BaseRepository(AppExecutors appExecutors) {
        this.appExecutors = AppExecutors.getInstance();
    }

    public <T> LiveData<Resource<T>> requestData(String funTag, LiveData<ApiResponse<ServerResponse<T>>> targetApi) {
        // Created per call and captured by the anonymous class, so data posted in saveCallResult
        // reaches whoever observes the object loadFromDB returns.
        MutableLiveData<T> dbLiveData = new MutableLiveData<>();
        final String tag = getClass().getSimpleName();
        Log.d(tag, funTag);

        return new NetworkBoundResource<T, ServerResponse<T>>(appExecutors) {
            // Last unwrapped payload for this request; null until saveCallResult runs.
            T data = null;

            @Override
            protected void saveCallResult(@NonNull ServerResponse<T> item) {
                Log.d(tag, funTag + " saveCallResult ");
                data = item.getData();
                // Uses postValue rather than setValue, so this also works when called off the main
                // thread.
                dbLiveData.postValue(data);
            }

            @Override
            protected boolean shouldFetch(@Nullable T data) {
                Log.d(tag, funTag + " shouldFetch data " + data);
                return true;
            }

            @NonNull
            @Override
            protected LiveData<T> loadFromDB() {
                Log.d(tag, funTag + " loadFromDB ");
                if (data == null) {
                    dbLiveData.postValue(data);
                }
                return dbLiveData;
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<ServerResponse<T>>> createCall() {
                Log.d(tag, funTag + " createCall ");
                // Returns the caller's already-built call, so each requestData invocation wraps
                // exactly one request.
                return targetApi;
            }
        }.asLiveData();
    }

    /**
     * Same flow as requestData, but unwraps a BaiduResponse envelope through its getData.
     */
    public <T> LiveData<Resource<T>> requestBaiduData(String funTag, LiveData<ApiResponse<BaiduResponse<T>>> targetApi) {
        MutableLiveData<T> dbLiveData = new MutableLiveData<>();
        final String tag = getClass().getSimpleName();
        Log.d(tag, funTag);

        return new NetworkBoundResource<T, BaiduResponse<T>>(appExecutors) {
            T data = null;

            @Override
            protected void saveCallResult(@NonNull BaiduResponse<T> item) {
                Log.d(tag, funTag + " saveCallResult ");
                data = item.getData();
                dbLiveData.postValue(data);
            }

            @Override
            protected boolean shouldFetch(@Nullable T data) {
                Log.d(tag, funTag + " shouldFetch data " + data);
                return true;
            }

            @NonNull
            @Override
            protected LiveData<T> loadFromDB() {
                Log.d(tag, funTag + " loadFromDB ");
                if (data == null) {
                    dbLiveData.postValue(data);
                }
                return dbLiveData;
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<BaiduResponse<T>>> createCall() {
                Log.d(tag, funTag + " createCall ");
                return targetApi;
            }
        }.asLiveData();
    }
}
