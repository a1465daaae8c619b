/*
 * Wraps a value for the UI with a Status, an optional message and an int code, and the static
 * factories decide which of these each status carries. Only error(int, String, T) sets a nonzero
 * code; every other factory passes 0. Refresh, refresh-without-data, load-more and no-more-load
 * have statuses of their own, next to the plain success, error and loading ones.
 */
package com.lib.commui.nova.network.vo;

import androidx.annotation.Nullable;

/**
 * A value handed to the UI together with its load status, the message to show and the server
 * code (0 when no server answered).
 */
public class Resource<T> {

    private final Status status;
    @Nullable
    private final T data;
    @Nullable
    private final String message;
    private final int code;

    public Resource(Status status, @Nullable T data, @Nullable String message, int code) {
        this.status = status;
        this.data = data;
        this.message = message;
        this.code = code;
    }

    public static <T> Resource<T> success(@Nullable T data) {
        return new Resource<>(Status.SUCCESS, data, null, 0);
    }

    public static <T> Resource<T> success(@Nullable T data, String msg) {
        return new Resource<>(Status.SUCCESS, data, msg, 0);
    }

    /**
     * Code stays 0 and data null. Use error(int, String, T) to keep a server code and any data the
     * page still needs.
     */
    public static <T> Resource<T> error(String msg) {
        return new Resource<>(Status.ERROR, null, msg, 0);
    }

    public static <T> Resource<T> error(int code, String msg, @Nullable T data) {
        return new Resource<>(Status.ERROR, data, msg, code);
    }

    public static <T> Resource<T> loading(@Nullable T data) {
        return new Resource<>(Status.LOADING, data, null, 0);
    }

    public static <T> Resource<T> successRefresh(@Nullable T data) {
        return new Resource<>(Status.SUCCESS_REFRESH, data, null, 0);
    }

    /**
     * Data is null here, and msg is the text the page shows in place of the missing items.
     */
    public static <T> Resource<T> successRefreshNoData(String msg) {
        return new Resource<>(Status.SUCCESS_REFRESH_NO_DATA, null, msg, 0);
    }

    public static <T> Resource<T> successLoadMore(@Nullable T data) {
        return new Resource<>(Status.SUCCESS_LOAD_MORE, data, null, 0);
    }

    /**
     * Carries neither data nor message, so only the status tells the page that nothing more
     * arrived.
     */
    public static <T> Resource<T> noLoadMore() {
        return new Resource<>(Status.NO_LOAD_MORE, null, null, 0);
    }

    public Status getStatus() {
        return status;
    }

    @Nullable
    public T getData() {
        return data;
    }

    @Nullable
    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "Resource{" +
                "status=" + status +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
