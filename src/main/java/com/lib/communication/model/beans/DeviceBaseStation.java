/*
 * Adds only a table name to DeviceBaseInfo; everything else is inherited.
 */
package com.lib.communication.model.beans;

public class DeviceBaseStation extends DeviceBaseInfo {
    public static final String TABLE_NAME = "t_base_station";
}
