/*
 * Shared constants: two preference key strings, four packed ARGB colour ints, and TraceStatus with
 * normal, start and pause states.
 */
package com.zaldalio.gpstoolbox.map;

public class MapConstants {
    public static final String P_MAP_TYPE = "P_MAP_TYPE";
    public static final String P_MAP_SCALEOPTION ="P_MAP_SCALEOPTION";

    public static final int colorLine = 0xee4cb749;
    public static final int colorRed = 0xccff0000;
    public static final int colorGreen = 0xee3e84f7;
    public static final int PRE_LINE_COLOR = 0x00FF5722;


    public enum TraceStatus {
        normal, start, pause;
    }
}
