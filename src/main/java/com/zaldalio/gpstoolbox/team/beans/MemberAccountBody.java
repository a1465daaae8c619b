/*
 * Holds a list of member accounts together with a separate count; the outer bean wraps the list
 * and the nested AccountEntity carries each member's id, user name and nick name.
 */
package com.zaldalio.gpstoolbox.team.beans;

import java.util.List;

public class MemberAccountBody {
    private List<AccountEntity> user_list;
    /**
     * Stored apart from user_list, so nothing here keeps it equal to the list's size; it stays 0,
     * and the list stays null, until set.
     */
    private int user_count;

    public List<AccountEntity> getUser_list() {
        return user_list;
    }

    /**
     * Keeps the given list reference itself, so later edits to that list show through
     * getUser_list.
     */
    public void setUser_list(List<AccountEntity> user_list) {
        this.user_list = user_list;
    }

    public int getUser_count() {
        return user_count;
    }

    public void setUser_count(int user_count) {
        this.user_count = user_count;
    }

    public static class AccountEntity {
        private int user_id;
        private String user_name;
        private String nick_name;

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
    }
}
