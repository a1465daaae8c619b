/*
 * Holds shared error-message text, grouped in the nested ErrorMsg interface.
 */
package com.lib.communication.net;

public class NetConstants {

    /**
     * 错误消息
     */
    public interface ErrorMsg {
        /**服务器不可用**/
        String REQUEST_FAILURE = "网络异常，无法提交更新到服务器";
    }

}
