/*
 * Holds group_id as a String, unlike the int group_id in this package's request bodies.
 */
package com.zaldalio.gpstoolbox.team.beans;

public class CreateTeamBody {
    private String group_id;

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }
}
