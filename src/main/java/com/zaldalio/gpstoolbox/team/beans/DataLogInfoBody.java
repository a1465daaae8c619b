/*
 * Plain holder for one log entry: an id, a group nickname, a creation time kept as a String, and
 * an int operation code. Values go in and out unchanged, with no parsing of the time or the code.
 */
package com.zaldalio.gpstoolbox.team.beans;

public class DataLogInfoBody {
    private int id;
    private String group_nick_name;
    private String created_at;
    private int oper;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGroup_nick_name() {
        return group_nick_name;
    }

    public void setGroup_nick_name(String group_nick_name) {
        this.group_nick_name = group_nick_name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getOper() {
        return oper;
    }

    public void setOper(int oper) {
        this.oper = oper;
    }
}
