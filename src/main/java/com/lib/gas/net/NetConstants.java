/*
 * Holds a user-facing message string for a failed server request.
 */
package com.lib.gas.net;

public class NetConstants {

  public interface ErrorMsg {
    String REQUEST_FAILURE = "网络异常，无法提交更新到服务器";
  }

}
