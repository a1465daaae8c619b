/*
 * Carries an inspection's name and description with user ids and selected data entries for one
 * group; only the two lists have getters.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.team;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

import java.util.List;

public class RequestPublishInspect extends RequestBase {
    private int group_id;
    private String name;
    private String desc;
    private List<Integer> user_ids;
    private List<SelectDataEntity> data;

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<Integer> getUser_ids() {
        return user_ids;
    }

    public void setUser_ids(List<Integer> user_ids) {
        this.user_ids = user_ids;
    }

    public List<SelectDataEntity> getData() {
        return data;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show up here;
     * setUser_ids behaves the same way.
     */
    public void setData(List<SelectDataEntity> data) {
        this.data = data;
    }
}
