/*
 * Create-or-edit body for a cloud folder. Because the constructor is private, it can only be built
 * through the two buildBody factories. name, uuid, parentId and time are stored exactly as passed.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.cloud;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class RequestAddOrEditCloudFolder extends RequestBase {
    private String name;
    private String uuid;
    private String parentId;
    private String time;
    private int is_default;
    private int visible;

    private RequestAddOrEditCloudFolder(String name, String uuid, String parentId, String time, int is_default, int visible) {
        this.name = name;
        this.uuid = uuid;
        this.parentId = parentId;
        this.time = time;
        this.is_default = is_default;
        this.visible = visible;
    }

    /**
     * The short form fixes is_default to 0 and visible to 1, so buildBody(n, u, p, t) equals
     * buildBody(n, u, p, t, 0, 1).
     */
    public static RequestAddOrEditCloudFolder buildBody(String name, String uuid, String parentId, String time) {
        return new RequestAddOrEditCloudFolder(name, uuid, parentId, time, 0, 1);
    }

    public static RequestAddOrEditCloudFolder buildBody(String name, String uuid, String parentId, String time, int is_default, int visible) {
        return new RequestAddOrEditCloudFolder(name, uuid, parentId, time, is_default, visible);
    }
}
