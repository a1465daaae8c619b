package com.zaldalio.gpstoolbox.newest.user;

/**
 * The result of a request of UserManager: onSuccess, or onFailed with the server's code and
 * message.
 */
public interface Callback {
    void onSuccess();

    void onFailed(int code, String msg);
}
