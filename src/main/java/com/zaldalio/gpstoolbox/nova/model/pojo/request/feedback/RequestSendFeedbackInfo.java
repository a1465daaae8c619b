/*
 * Request body for sending feedback, filled through setters after the no-argument constructor.
 * Every field but os_type starts null, and there are no getters.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.feedback;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class RequestSendFeedbackInfo extends RequestBase {
    /**
     * Defaults to "0" when setOs_type is never called; each other field stays null unless its
     * setter runs.
     */
    private String os_type = "0";
    private String os_name;
    private String os_version;
    private String software_version;
    private String devices;
    private String remark;
    private String imgs;
    private String zip;

    /**
     * Leaves all fields at their declared defaults, so callers must call the setter for each value
     * they need sent.
     */
    public RequestSendFeedbackInfo() {

    }

    public void setOs_type(String os_type) {
        this.os_type = os_type;
    }

    public void setOs_name(String os_name) {
        this.os_name = os_name;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public void setSoftware_version(String software_version) {
        this.software_version = software_version;
    }

    public void setDevices(String devices) {
        this.devices = devices;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }
}
