package com.lib.comm.db;

/**
 * 隐私授权保存次数配置表
 */
public class PrivacyTotal {

    /** 表名 */
    public static final String TABLE_NAME = "privacy_total";

    /** 数据ID */
    public static final String COLUMN_ID = "id";

    /** 记录时间 */
    public static final String COLUMN_TIME = "time";


}
