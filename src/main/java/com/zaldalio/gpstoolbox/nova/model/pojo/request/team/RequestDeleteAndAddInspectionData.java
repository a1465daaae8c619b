/*
 * Carries a group id plus a list of SelectDataEntity items, each an id string and a type code.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.team;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

import java.util.List;

public class RequestDeleteAndAddInspectionData extends RequestBase {

    private int group_id;

    private List<SelectDataEntity> data;

    public RequestDeleteAndAddInspectionData(int group_id, List<SelectDataEntity> data) {
        this.group_id = group_id;
        // The list reference is stored as given, not copied, so later changes to the caller's list
        // show up in this request.
        this.data = data;
    }

    public static RequestDeleteAndAddInspectionData buildBody(int group_id, List<SelectDataEntity> datas) {
        return new RequestDeleteAndAddInspectionData(group_id, datas);
    }
}
