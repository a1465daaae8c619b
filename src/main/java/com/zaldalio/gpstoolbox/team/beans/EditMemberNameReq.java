/*
 * Request body extending BaseBody with a group id, a token, the acting user id, the id of the
 * member being edited and the new nickname.
 */
package com.zaldalio.gpstoolbox.team.beans;

import com.zaldalio.gpstoolbox.newest.net.req.BaseBody;

public class EditMemberNameReq extends BaseBody {
    private int group_id;
    private String token;
    private int user_id;
    /**
     * Kept apart from user_id, so the acting user and the edited member can differ.
     */
    private int edit_user_id;
    /**
     * Stored as given; null stays null.
     */
    private String nick_name;

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getEdit_user_id() {
        return edit_user_id;
    }

    public void setEdit_user_id(int edit_user_id) {
        this.edit_user_id = edit_user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }
}
