package com.lib.gas.net.body;

/**
 *    Desc   : 基站信息
 */
public class DeviceBaseStationBody extends DeviceBody {
}
