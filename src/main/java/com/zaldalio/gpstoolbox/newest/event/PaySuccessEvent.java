package com.zaldalio.gpstoolbox.newest.event;

/**
 * 完成付款
 */
public class PaySuccessEvent {
}
