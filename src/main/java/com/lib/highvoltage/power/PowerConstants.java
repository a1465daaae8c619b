package com.lib.highvoltage.power;

/**
 * 设备相关字段常量值
 *
 * */
public class PowerConstants {
    /**
     * Column name string. It must match the column as spelled in the schema.
     */
    public static final String COLUMN_IMG_EXT = "img_ext";
}
