// Part of the stand-in for the app's own backend (see AppBackend): one account. Its plain fields
// are those of the app's newest.user.User, so index/getUserInfo answers the account itself; the
// transient ones stay on the server.
package server.app;

import java.util.ArrayList;
import java.util.List;

public class Account {
    /** A device the account signed in on, in the form of the app's UserDeviceInfo. */
    public static class Device {
        String device_id;
        String device_info;
        String create_at;
        int is_super_manage;
    }

    final int user_id;
    String user_name;
    String nick_name;
    String phonenumber;
    String avatar;
    public int vip_id;
    public String vip_name;
    public int is_vip;
    public String vip_expire_date;
    public int group_vip;
    public String group_vip_expire_date;
    public int super_vip;
    public String super_vip_expire_date;
    public int power_system_vip;
    public int integral;
    int is_activation;
    /** The MD5 hex of the password, as the app sends it; null for an account made by SMS code. */
    transient String password;
    final transient List<Device> devices = new ArrayList<>();

    Account(int userId, String phone) {
        user_id = userId;
        user_name = nick_name = phonenumber = phone;
    }

    public int userId() {
        return user_id;
    }

    /** The device of deviceCode, added when it is new. */
    Device device(String deviceCode, String deviceInfo) {
        for (Device device : devices) {
            if (device.device_id.equals(deviceCode)) {
                return device;
            }
        }
        Device device = new Device();
        device.device_id = deviceCode;
        device.device_info = deviceInfo;
        device.create_at = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        devices.add(device);
        return device;
    }
}
