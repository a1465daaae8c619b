/*
 * Holds a member's latest position record: the nested MemberLocusBody with time and coordinates,
 * plus the member's id, name and two int flags, status and is_locus.
 */
package com.zaldalio.gpstoolbox.team.beans;

public class MemberLastLocusBody {
    /**
     * Null until setLocus is called, so readers must check it before reading coordinates.
     */
    private MemberLocusBody locus;
    private int user_id;
    private int status;
    private String name;
    private int is_locus;

    public MemberLocusBody getLocus() {
        return locus;
    }

    public void setLocus(MemberLocusBody locus) {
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

    public int getIs_locus() {
        return is_locus;
    }

    public void setIs_locus(int is_locus) {
        this.is_locus = is_locus;
    }
}
