package com.lib.communication.net.body;

/**
 * 基站
 */

public class DeviceBaseStationBody extends DeviceBody {

}
