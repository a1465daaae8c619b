/*
 * Holds the values sent to publish a new custom mark in a group, with group_id and folder_id kept
 * as strings, unlike the int ids in the other mark requests. buildBody leaves type at its default
 * 0, while buildBodyByArea passes 1. setFolderId lets the folder be changed after the body is
 * built.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.team.mark;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class RequestPublishCustomMark extends RequestBase {
    String group_id;
    String name;
    String folder_id;
    String custom;
    /**
     * There is no setter, so only the five-argument constructor can give type a value other than
     * 0.
     */
    private int type;

    public RequestPublishCustomMark(String group_id, String name, String folder_id, String custom, int type) {
        this.group_id = group_id;
        this.name = name;
        this.folder_id = folder_id;
        this.custom = custom;
        this.type = type;
    }

    public RequestPublishCustomMark(String group_id, String name, String folder_id, String custom) {
        this.group_id = group_id;
        this.name = name;
        this.folder_id = folder_id;
        this.custom = custom;
    }

    public void setFolderId(String folder_id) {
        this.folder_id = folder_id;
    }

    public static RequestPublishCustomMark buildBody(String group_id, String name, String folder_id, String custom) {
        return new RequestPublishCustomMark(group_id, name, folder_id, custom);
    }

    public static RequestPublishCustomMark buildBodyByArea(String group_id, String name, String folder_id, String custom) {
        return new RequestPublishCustomMark(group_id, name, folder_id, custom, 1);
    }
}
