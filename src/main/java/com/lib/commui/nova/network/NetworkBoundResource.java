/*
 * The result mediator is the only output: it first follows loadFromDB, then either keeps following
 * it or, in fetchFromNetwork, follows the LiveData from createCall, dropping each source once it
 * has served. saveCallResult runs on the disk executor and the reload is attached back on the main
 * thread, so construction and every observer here run on the main thread.
 */
package com.lib.commui.nova.network;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.lib.commui.nova.AppExecutors;
import com.lib.commui.nova.network.po.IServerResponse;
import com.lib.commui.nova.network.vo.Resource;

/**
 * Loads a value from local storage first, then (if shouldFetch says so) from the network, saves
 * the network answer with saveCallResult and hands the stored value to the UI again.
 * The states go LOADING, then SUCCESS with the stored value and the server's message, or ERROR with the message and server
 * code when the call fails or the server answers with a failing code.
 *
 * @param <ResultType>  type of the value kept locally and shown
 * @param <RequestType> type of the network answer
 */
public abstract class NetworkBoundResource<ResultType, RequestType> {

    private final AppExecutors appExecutors;

    /**
     * Which sources feed this changes as the load moves from storage to the network and back.
     */
    private final MediatorLiveData<Resource<ResultType>> result = new MediatorLiveData<>();

    @MainThread
    public NetworkBoundResource(AppExecutors appExecutors) {
        this.appExecutors = appExecutors;
        // Set before any source is attached, so observers see LOADING with no data first.
        result.setValue(Resource.<ResultType>loading(null));
        final LiveData<ResultType> dbSource = loadFromDB();
        result.addSource(dbSource, new Observer<ResultType>() {
            @Override
            public void onChanged(ResultType data) {
                // Removed first because MediatorLiveData refuses a source already added with
                // another observer; the first stored value only decides whether to fetch.
                result.removeSource(dbSource);
                if (shouldFetch(data)) {
                    fetchFromNetwork(dbSource);
                } else {
                    result.addSource(dbSource, new Observer<ResultType>() {
                        @Override
                        public void onChanged(ResultType newData) {
                            setValue(Resource.success(newData));
                        }
                    });
                }
            }
        });
    }

    private void fetchFromNetwork(final LiveData<ResultType> dbSource) {
        final LiveData<ApiResponse<RequestType>> apiResponse = createCall();
        // While the call runs, stored data is shown as LOADING with that data.
        result.addSource(dbSource, new Observer<ResultType>() {
            @Override
            public void onChanged(ResultType newData) {
                setValue(Resource.loading(newData));
            }
        });
        result.addSource(apiResponse, new Observer<ApiResponse<RequestType>>() {
            @Override
            public void onChanged(final ApiResponse<RequestType> response) {
                // Both are removed first so a late stored update can't replace the outcome.
                result.removeSource(apiResponse);
                result.removeSource(dbSource);
                if (response == null || !response.isSuccessful()) {
                    onFetchFailed();
                    // Code 0 means no answer object arrived at all.
                    setValue(Resource.<ResultType>error(response == null ? 0 : response.code,
                            response == null ? null : response.errorMessage, null));
                    return;
                }
                final RequestType body = response.body;
                // A 2xx answer whose body reports failure is an error too, unless the body flags a
                // special code, which is then saved like a success.
                if (body instanceof IServerResponse && !((IServerResponse<?>) body).isSuccess()
                        && !((IServerResponse<?>) body).isSpecialCode()) {
                    IServerResponse<?> serverResponse = (IServerResponse<?>) body;
                    onFetchFailed();
                    setValue(Resource.<ResultType>error(serverResponse.getCode(), serverResponse.getMessage(), null));
                    return;
                }
                // Saving runs off the main thread; the reload hops back because addSource must be
                // called on the main thread.
                appExecutors.diskIO().execute(new Runnable() {
                    @Override
                    public void run() {
                        // An empty 2xx body saves nothing but still reloads and reports SUCCESS.
                        if (body != null) {
                            saveCallResult(body);
                        }
                        appExecutors.mainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                // Shows the freshly stored value, not the raw body; only the
                                // server message comes from the answer.
                                result.addSource(loadFromDB(), new Observer<ResultType>() {
                                    @Override
                                    public void onChanged(ResultType newData) {
                                        setValue(Resource.success(newData, body instanceof IServerResponse
                                                ? ((IServerResponse<?>) body).getMessage() : null));
                                    }
                                });
                            }
                        });
                    }
                });
            }
        });
    }

    @MainThread
    private void setValue(Resource<ResultType> newValue) {
        // Reference compare, so only the very same Resource object is skipped.
        if (result.getValue() != newValue) {
            result.setValue(newValue);
        }
    }

    /**
     * Hook run on the main thread just before ERROR is set; it does nothing by default.
     */
    protected void onFetchFailed() {
    }

    public LiveData<Resource<ResultType>> asLiveData() {
        return result;
    }

    /**
     * Runs on the disk executor and only with a non-null body.
     */
    @WorkerThread
    protected abstract void saveCallResult(@NonNull RequestType item);

    @MainThread
    protected abstract boolean shouldFetch(@Nullable ResultType data);

    @NonNull
    @MainThread
    protected abstract LiveData<ResultType> loadFromDB();

    @NonNull
    @MainThread
    protected abstract LiveData<ApiResponse<RequestType>> createCall();
}
