/*
 * Holds one township's collection figures as received: the number of points expected, the number
 * collected and a ratio, all through plain accessors.
 */
package com.zaldalio.gpstoolbox.bankpower.beans;

/**
 * Collection progress of one township: points expected, points collected and their ratio.
 */
public class TownshipListBody {

    private int company_id;
    private String name;
    /**
     * Expected count, next to point_count as the collected count.
     */
    private int should_point_count;
    private int point_count;
    /**
     * Kept as the String received. Nothing here derives it from point_count and
     * should_point_count, so display code should not assume the three agree.
     */
    private String proportion;

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getShould_point_count() {
        return should_point_count;
    }

    public void setShould_point_count(int should_point_count) {
        this.should_point_count = should_point_count;
    }

    public int getPoint_count() {
        return point_count;
    }

    public void setPoint_count(int point_count) {
        this.point_count = point_count;
    }

    public String getProportion() {
        return proportion;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }
}
