package com.zaldalio.gpstoolbox.db_new;

/**
 * Type converters named by AreaDatabase. Every column of its tables maps to a primitive or a
 * String, so no conversion is needed.
 */
public class HysteriaConverter {
}
