/*
 * Holds a numeric device type and a display name together with an icon drawable and a radio button
 * id, has no setters, and offers the matchers that the DeviceConstants lookups call.
 */
package com.lib.gas.model;

public class DeviceIcon {
    private int deviceType;
    private String name;
    private String content;
    private int iconResId;
    private int radioButtonId;

    public DeviceIcon(int deviceType, String deviceName, int iconResId, int radioButtonResId) {
        this.deviceType = deviceType;
        this.name = deviceName;
        this.iconResId = iconResId;
        this.radioButtonId = radioButtonResId;
    }

    public boolean isDeviceTypeEquals(int deviceType) {
        return this.deviceType == deviceType;
    }

    public boolean isNameEquals(String deviceName) {
        return android.text.TextUtils.equals(name, deviceName);
    }

    /**
     * Both comparisons go through TextUtils.equals, which treats two nulls as equal. A null
     * content argument therefore matches an entry whose content is null.
     */
    public boolean isNameAndContentEquals(String deviceName, String content) {
        return android.text.TextUtils.equals(name, deviceName) && android.text.TextUtils.equals(this.content, content);
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getRadioButtonId() {
        return radioButtonId;
    }
}
