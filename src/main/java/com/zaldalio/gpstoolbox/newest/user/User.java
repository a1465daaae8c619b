package com.zaldalio.gpstoolbox.newest.user;

import java.io.Serializable;

/**
 * The signed-in user as the server returns it. Kept serialized in the preferences by UserManager.
 */
public class User implements Serializable {
    private static final long serialVersionUID = 1L;

    private int user_id;
    private String user_name;
    private String nick_name;
    private String phonenumber;
    private String avatar;
    private int vip_id;
    private String vip_name;
    private int is_vip;
    private String vip_expire_date;
    private int group_vip;
    private String group_vip_expire_date;
    private int super_vip;
    private String super_vip_expire_date;
    private int power_system_vip;
    private int integral;
    private int is_activation;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getVip_id() {
        return vip_id;
    }

    public void setVip_id(int vip_id) {
        this.vip_id = vip_id;
    }

    public String getVip_name() {
        return vip_name;
    }

    public void setVip_name(String vip_name) {
        this.vip_name = vip_name;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public String getVip_expire_date() {
        return vip_expire_date;
    }

    public void setVip_expire_date(String vip_expire_date) {
        this.vip_expire_date = vip_expire_date;
    }

    public int getGroup_vip() {
        return group_vip;
    }

    public void setGroup_vip(int group_vip) {
        this.group_vip = group_vip;
    }

    public String getGroup_vip_expire_date() {
        return group_vip_expire_date;
    }

    public void setGroup_vip_expire_date(String group_vip_expire_date) {
        this.group_vip_expire_date = group_vip_expire_date;
    }

    public int getSuper_vip() {
        return super_vip;
    }

    public void setSuper_vip(int super_vip) {
        this.super_vip = super_vip;
    }

    public String getSuper_vip_expire_date() {
        return super_vip_expire_date;
    }

    public void setSuper_vip_expire_date(String super_vip_expire_date) {
        this.super_vip_expire_date = super_vip_expire_date;
    }

    public int getPower_system_vip() {
        return power_system_vip;
    }

    public void setPower_system_vip(int power_system_vip) {
        this.power_system_vip = power_system_vip;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getIs_activation() {
        return is_activation;
    }

    public void setIs_activation(int is_activation) {
        this.is_activation = is_activation;
    }

    public boolean isGroupVip() {
        return group_vip > 0;
    }

    public boolean isSuperVip() {
        return super_vip == 1;
    }

    public boolean isNotPowerSystemVip() {
        return power_system_vip != 1;
    }
}
