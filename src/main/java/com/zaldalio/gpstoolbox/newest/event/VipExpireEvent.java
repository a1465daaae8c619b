package com.zaldalio.gpstoolbox.newest.event;

/**
 * vip 失效
 */
public class VipExpireEvent {
}
