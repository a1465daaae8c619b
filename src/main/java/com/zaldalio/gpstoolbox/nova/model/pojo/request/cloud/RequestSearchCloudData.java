/*
 * Search body with size, page and find, stored as passed; it matches the list request but has no
 * folder_id.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.cloud;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class RequestSearchCloudData extends RequestBase {
    private int size;
    private int page;
    private String find;

    public RequestSearchCloudData(int size, int page, String find) {
        this.size = size;
        this.page = page;
        this.find = find;
    }
}
