/*
 * Describes a work order to publish by group, name, folder, receiver and description, all held as
 * strings.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.team;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class RequestPublishWorkOrder extends RequestBase {
    /**
     * group_id is a String here, unlike the int group ids in the other team requests.
     */
    String group_id;
    String name;
    String folder_id;
    String receive_id;
    String desc;

    public RequestPublishWorkOrder(String group_id, String name, String folder_id, String receive_id, String desc) {
        this.group_id = group_id;
        this.name = name;
        this.folder_id = folder_id;
        this.receive_id = receive_id;
        this.desc = desc;
    }

    /**
     * The only field that can change after construction; the other four stay as built.
     */
    public void setFolderId(String folder_id) {
        this.folder_id = folder_id;
    }

    public static RequestPublishWorkOrder buildBody(String group_id, String name, String folder_id, String receive_id, String desc) {
        return new RequestPublishWorkOrder(group_id, name, folder_id, receive_id, desc);
    }
}
