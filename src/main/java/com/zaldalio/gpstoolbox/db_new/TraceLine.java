/*
 * Holds the table and column name constants for the trace_hand_main table; it carries no fields or
 * Room annotations of its own.
 */
package com.zaldalio.gpstoolbox.db_new;

public class TraceLine {
    public static final String TABLE_NAME = "trace_hand_main";

    public static final String COLUMN_ID = "id";
    public static final String COLUMN_COLOR = "color";
    public static final String COLUMN_LINE_TYPE = "lineType";
    public static final String COLUMN_MEMO = "memo";
    public static final String COLUMN_LENGTH = "length";
    public static final String COLUMN_BEGIN_TIME = "begin_time";
    public static final String COLUMN_END_TIME = "end_time";


}
