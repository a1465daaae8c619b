/*
 * Plain holder for a single int id.
 */
package com.zaldalio.gpstoolbox.team.beans;

public class IdBody {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
