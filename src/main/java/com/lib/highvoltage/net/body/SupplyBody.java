/*
 * Plain holder for a supply station: its id, its name and the PointBody that locates it, with
 * accessors that do no checks.
 */
package com.lib.highvoltage.net.body;

/**
 * A power supply station found by the online search.
 */
public class SupplyBody {
    private long id;
    private String name;
    /**
     * point is an object reference and stays null until it is set.
     */
    private PointBody point;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public PointBody getPoint() {
        return point;
    }

    public void setPoint(PointBody point) {
        this.point = point;
    }
}
