/*
 * Groups string keys for page parameters and two int codes, ADD as 0 and DELETE as 1, for updating
 * the main device type.
 */
package com.zaldalio.gpstoolbox.nova.ui.user;

public class UserConstants {
    /**
     * 页面参数名
     */
    public interface PageParamName{
        String SHOW_CLOUD_TITLE = "SHOW_CLOUD_TITLE";
        String PAY_SHOW_SVIP_HINT = "PAY_SHOW_SVIP_HINT";

        String DEVICE_CODE = "device_code";
        String DEVICE_NAME = "device_name";
        String IS_MAIN_DEVICE = "is_main_device";
    }


    /**
     * 更新主设备类型
     */
    public interface UpdateMainDeviceType {
        int ADD = 0;
        int DELETE = 1;
    }
}
