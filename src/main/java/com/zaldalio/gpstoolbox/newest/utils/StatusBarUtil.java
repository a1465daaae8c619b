package com.zaldalio.gpstoolbox.newest.utils;

/**
 * The app's screens use the status bar helpers of com.lib.comm.
 */
public class StatusBarUtil extends com.lib.comm.utils.StatusBarUtil {
}
