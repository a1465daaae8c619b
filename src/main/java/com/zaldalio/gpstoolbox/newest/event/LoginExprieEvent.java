package com.zaldalio.gpstoolbox.newest.event;

/**
 * token失效
 */
public class LoginExprieEvent {
}
