/*
 * Contract for a server reply envelope: success flag, code, message, payload and special-code
 * check.
 */
package com.lib.commui.nova.network.po;

/**
 * 服务器响应的接口
 */
public  interface IServerResponse<BO> {

    boolean isSuccess();//服务器返回code为成功

    int getCode();

    String getMessage();//获取消息，一般错误

    BO getData();//响应的bean

    boolean isSpecialCode();//检测是否是需要单独处理的code码

}
