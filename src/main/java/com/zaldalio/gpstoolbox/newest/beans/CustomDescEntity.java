/*
 * Holds a title and its description text as a mutable pair; nothing checks the values, so either
 * may be null.
 */
package com.zaldalio.gpstoolbox.newest.beans;


/**
 * One custom description: a title and its text.
 */
public class CustomDescEntity {
    private String title;
    private String desc;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Leaves both fields null until the setters are called.
     */
    public CustomDescEntity() {
    }

    public CustomDescEntity(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }
}
