/*
 * Plain holder, not a BaseBody, pairing a group nickname with a creation time.
 */
package com.zaldalio.gpstoolbox.team.beans;

public class EditLogsEntity {
    private String group_nick_name;
    /**
     * Kept as text; nothing here parses it.
     */
    private String created_at;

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
}
