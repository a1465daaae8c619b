/*
 * Single-method contract that supplies share content as a String.
 */
package com.zaldalio.gpstoolbox.map;

public interface MapActivityInterface {

    String getShareContent();
}
