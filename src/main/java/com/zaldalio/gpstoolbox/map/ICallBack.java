/*
 * Single-method callback receiving an integer count when work completes.
 */
package com.zaldalio.gpstoolbox.map;

public interface ICallBack {
    void onCompleted(int pointCount);
}
