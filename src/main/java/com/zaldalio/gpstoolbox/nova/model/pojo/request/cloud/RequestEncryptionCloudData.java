/*
 * Folder encryption body with folder_id, password and an optional status string.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.cloud;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class RequestEncryptionCloudData extends RequestBase {
    private String folder_id;
    private String password;
    private String status;

    public RequestEncryptionCloudData(String folder_id, String password, String status) {
        this.folder_id = folder_id;
        this.password = password;
        this.status = status;
    }

    /**
     * The two-argument form leaves status null; use the three-argument form when a status must be
     * sent.
     */
    public RequestEncryptionCloudData(String folder_id, String password) {
        this.folder_id = folder_id;
        this.password = password;
    }
}
