/*
 * Pairs a list of MemberLocusBody items with an int user_id, an int status and a name string, all
 * behind plain getters and setters with no logic.
 */
package com.zaldalio.gpstoolbox.team.beans;

import java.util.List;

public class TeamLocusInfoBody {
    /**
     * The setter stores the caller's list reference as is, so later changes to that list show
     * through getLocus. The field is null until set.
     */
    private List<MemberLocusBody> locus;
    private int user_id;
    private int status;
    private String name;

    public List<MemberLocusBody> getLocus() {
        return locus;
    }

    public void setLocus(List<MemberLocusBody> locus) {
        this.locus = locus;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
