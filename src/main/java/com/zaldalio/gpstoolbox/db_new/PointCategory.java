package com.zaldalio.gpstoolbox.db_new;

/**
 * A category of the old site list, kept in t_site_category; its description is in memo.
 */
public class PointCategory {

    public static final String TABLE_NAME = "t_site_category";

    public long id;

    private String name;

    private String desc;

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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
