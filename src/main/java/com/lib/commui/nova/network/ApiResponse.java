/*
 * Folds a thrown error or a Retrofit answer into one value; body is set only for a 2xx answer and
 * errorMessage only otherwise.
 */
package com.lib.commui.nova.network;

import androidx.annotation.Nullable;

import java.io.IOException;

import retrofit2.Response;

/**
 * Result of one Retrofit call: the HTTP code and body, or the error message of a failed call.
 */
public class ApiResponse<T> {

    public final int code;
    @Nullable
    public final T body;
    @Nullable
    public final String errorMessage;

    public ApiResponse(Throwable error) {
        // A call that threw gets code 500, so isSuccessful is false.
        code = 500;
        body = null;
        errorMessage = error.getMessage() != null ? error.getMessage() : error.toString();
    }

    public ApiResponse(Response<T> response) {
        code = response.code();
        if (response.isSuccessful()) {
            body = response.body();
            errorMessage = null;
        } else {
            String message = null;
            if (response.errorBody() != null) {
                try {
                    // The server's error body wins; a failed read or a blank body, e.g. only
                    // spaces, falls back to the HTTP reason phrase.
                    message = response.errorBody().string();
                } catch (IOException ignored) {
                }
            }
            if (message == null || message.trim().length() == 0) {
                message = response.message();
            }
            errorMessage = message;
            body = null;
        }
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }
}
