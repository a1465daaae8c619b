/*
 * Cloud photo list body. The constructor takes page before size, unlike the size-first list
 * requests.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.cloud;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class RequestCloudPhotoList extends RequestBase {
    private int page;
    private int size;

    public RequestCloudPhotoList(int page, int size) {
        this.page = page;
        this.size = size;
    }
}
