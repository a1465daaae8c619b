package com.lib.communication.net.body;

/**
 * 断点
 */
public class DeviceBreakPointBody extends DeviceBody {

}
