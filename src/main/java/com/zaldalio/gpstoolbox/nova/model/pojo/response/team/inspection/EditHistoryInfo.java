/*
 * Read-only edit-history entry with an id, an int operation code, a creation time kept as text and
 * a group nickname, all bound from JSON keys of the same names.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.response.team.inspection;

public class EditHistoryInfo {

    /**
     * oper: 操作方式  1-添加 2-编辑 3-删除
     */

    private int id;
    private int oper;
    private String created_at;
    private String group_nick_name;

    public int getId() {
        return id;
    }

    public String getGroup_nick_name() {
        return group_nick_name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getOper() {
        return oper;
    }
}
