package com.lib.gas.net.body;

/**
 *    Desc   : 客户信息
 */
public class CommCustomerBody extends DeviceBody {
}
