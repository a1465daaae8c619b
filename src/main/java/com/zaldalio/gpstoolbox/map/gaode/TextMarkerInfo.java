/*
 * Holds two private integer fields, id and type, and nothing else.
 */
package com.zaldalio.gpstoolbox.map.gaode;

public class TextMarkerInfo {
    private int id;
    private int type;

}
