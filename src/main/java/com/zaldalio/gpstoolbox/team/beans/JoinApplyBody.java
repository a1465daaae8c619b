/*
 * Mutable data holder for one join application: a group nickname, an avatar string and a numeric
 * user id, each read and written through its own getter and setter pair.
 */
package com.zaldalio.gpstoolbox.team.beans;

public class JoinApplyBody {
    private String group_nick_name;
    private String avatar;
    private int user_id;

    public String getGroup_nick_name() {
        return group_nick_name;
    }

    public void setGroup_nick_name(String group_nick_name) {
        this.group_nick_name = group_nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
