/*
 * Request body extending BaseBody that carries a list of name pairs together with a group id, a
 * token and a user id. Each list entry is an Entity holding one nick_name and one user_name.
 */
package com.zaldalio.gpstoolbox.team.beans;

import com.zaldalio.gpstoolbox.newest.net.req.BaseBody;

import java.util.List;

public class CreeateAccountNameReq extends BaseBody {
    /**
     * Null until setUser_list is called. The setter stores the given reference, so later changes
     * to that list show through getUser_list.
     */
    private List<Entity> user_list;
    private int group_id;
    private String token;
    private int user_id;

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

    public List<Entity> getUser_list() {
        return user_list;
    }

    public void setUser_list(List<Entity> user_list) {
        this.user_list = user_list;
    }

    /**
     * Static nested class, so entries can be built without an outer request instance.
     */
    public static class Entity {
        private String nick_name;
        private String user_name;

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
    }
}
