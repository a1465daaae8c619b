/*
 * A read-only record, with no setters, pairing a label, an optional content qualifier, a drawable
 * id and a radio button id. Its exact-text matchers serve the DeviceConstants lookups.
 */
package com.lib.communication.model;

import android.text.TextUtils;

public class DeviceIcon {

    private String name;

    /**
     * Null when built with the three-argument constructor.
     */
    private String content;

    private int iconResId;

    private int radioButtonId;

    public DeviceIcon(String name, int iconResId, int radioButtonId) {
        this.name = name;
        this.iconResId = iconResId;
        this.radioButtonId = radioButtonId;
    }

    public DeviceIcon(String name, String content, int iconResId, int radioButtonId) {
        this.name = name;
        this.content = content;
        this.iconResId = iconResId;
        this.radioButtonId = radioButtonId;
    }

    public boolean isNameEquals(String name) {
        return TextUtils.equals(this.name, name);
    }

    /**
     * Both parts must match. TextUtils.equals treats two nulls as equal, so a null content matches
     * entries built without one.
     */
    public boolean isNameAndContentEquals(String name, String content) {
        return TextUtils.equals(this.name, name) && TextUtils.equals(this.content, content);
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
