/*
 * Body pairing folder_id with an int markerStyle, both stored exactly as passed to the
 * constructor.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.cloud;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class RequestEditPointIcon extends RequestBase {
    private String folder_id;
    private int markerStyle;

    public RequestEditPointIcon(String folder_id, int markerStyle) {
        this.folder_id = folder_id;
        this.markerStyle = markerStyle;
    }
}
