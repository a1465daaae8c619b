/*
 * Describes a new folder by uuid, name, parent id and group; buildBody only forwards to the public
 * constructor.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.team;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class RequestAddInspectionFolder extends RequestBase {

    private String uuid;
    private String name;
    private String parentId;
    private int group_id;
    private int is_default;
    private int visible;

    public RequestAddInspectionFolder(String uuid, String name, String parentId, int group_id) {
        this.uuid = uuid;
        this.name = name;
        this.parentId = parentId;
        this.group_id = group_id;
        // Every instance starts with is_default 0 and visible 1; the constructor takes no
        // parameters for them, and no setter exists, so callers cannot change them.
        this.is_default = 0;
        this.visible = 1;
    }

    public static RequestAddInspectionFolder buildBody(String uuid, String name, String parentId, int groupId) {
        return new RequestAddInspectionFolder(uuid, name, parentId, groupId);
    }
}
