/*
 * Cloud data list body holding size, page, find and folder_id exactly as passed, alongside the
 * user and token fields from the base.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.cloud;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class RequestCloudDataList extends RequestBase {
    private int size;
    private int page;
    private String find;
    private String folder_id;

    public RequestCloudDataList(int size, int page, String find, String folder_id) {
        this.size = size;
        this.page = page;
        this.find = find;
        this.folder_id = folder_id;
    }
}
