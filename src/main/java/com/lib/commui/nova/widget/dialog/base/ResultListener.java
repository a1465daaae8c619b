package com.lib.commui.nova.widget.dialog.base;

/**
 * Reports a result: position (or code) and the data that goes with it.
 */
public interface ResultListener<T> {
    void onCallback(int position, T data);
}
