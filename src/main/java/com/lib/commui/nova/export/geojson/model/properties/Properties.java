/*
 * Gson maps each field to its O_ prefixed JSON key through SerializedName, so Java field names can
 * change freely but a key change stops that value from being read.
 */
package com.lib.commui.nova.export.geojson.model.properties;

import com.google.gson.annotations.SerializedName;

/**
 * Attributes every feature carries: its name and comments.
 */
public class Properties {

    /**
     * Keys absent from the JSON leave their field null.
     */
    @SerializedName("O_Name")
    private String name;

    /**
     * The comment fields have no setters, so only deserialization fills them.
     */
    @SerializedName("O_Comment")
    private String comment;

    @SerializedName("O_Comment1")
    private String comment1;

    @SerializedName("O_Comment2")
    private String comment2;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getComment() {
        return comment;
    }

    public String getComment1() {
        return comment1;
    }

    public String getComment2() {
        return comment2;
    }

    @Override
    public String toString() {
        return "Properties{" +
                "name='" + name + '\'' +
                ", comment='" + comment + '\'' +
                ", comment1='" + comment1 + '\'' +
                ", comment2='" + comment2 + '\'' +
                '}';
    }
}
