package com.lib.highvoltage.net.req;

/**
 * Asks the power server for the data-edit log of the signed-in user.
 */
public class LogReq extends ReqBody {
}
