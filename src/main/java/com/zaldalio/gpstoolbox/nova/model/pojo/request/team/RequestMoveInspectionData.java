/*
 * Moves a list of SelectDataEntity items into parentFolderId within a group.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.team;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

import java.util.List;

public class RequestMoveInspectionData extends RequestBase {

    private int group_id;

    private String parentFolderId;

    private List<SelectDataEntity> data;

    public RequestMoveInspectionData(int group_id, String parentFolderId, List<SelectDataEntity> data) {
        this.group_id = group_id;
        this.parentFolderId = parentFolderId;
        // The caller's list is kept by reference rather than copied, so changes to it after
        // building show up in this request.
        this.data = data;
    }

    public static RequestMoveInspectionData buildBody(int group_id, String parentFolderId, List<SelectDataEntity> data) {
        return new RequestMoveInspectionData(group_id, parentFolderId, data);
    }
}
