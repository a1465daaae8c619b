package com.lib.highvoltage;

//登陆过期事件通知
public class LoginInvalidEvent {
}
