/*
 * Describes an available app update: release text, download url, version code and name, and an
 * update_type code.
 */
package com.zaldalio.gpstoolbox.newest.net.resp;

public class UpdateVersionInfo {

    private String content;
    private int update_type;
    private String version_name;
    private String url;
    private int version;

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public int getVersion() {
        return version;
    }

    public String getVersion_name() {
        return version_name;
    }

    /**
     * Cancelable only when update_type is 0. Any other code, such as 1, marks the update as not
     * cancelable.
     */
    public boolean isIsCancelable() {
        return update_type==0;
    }
    public void setUpdate_type(int update_type) {
        this.update_type = update_type;
    }
}
