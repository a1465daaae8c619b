/*
 * Plain holder, not a BaseBody, that pairs a long id with a uuid string and a name.
 */
package com.zaldalio.gpstoolbox.team.beans;

public class DataIdBody {
    /**
     * A long, unlike the int ids of the request bodies.
     */
    private long id;
    private String uuid;
    private String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
