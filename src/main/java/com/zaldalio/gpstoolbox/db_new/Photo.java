/*
 * Holds one t_photo row as PhotoDao_Impl reads and writes it. md5, localName, userId, cloudId,
 * cloudPath and time go to the columns c_md5, local_name, user_id, c_cloud_id, c_cloud_path and
 * c_time.
 */
package com.zaldalio.gpstoolbox.db_new;

/**
 * A photo known to the cloud store: its md5, local file name and cloud path.
 */
public class Photo {

    public static final String TABLE_NAME = "t_photo";

    /**
     * Public so that PhotoDao_Impl can set it directly. On insert a value of 0 is bound as NULL,
     * leaving the key to the table.
     */
    public long id;

    private String md5;

    private String localName;

    private long userId;

    private long cloudId;

    private String cloudPath;

    private String time;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getLocalName() {
        return localName;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getCloudId() {
        return cloudId;
    }

    public void setCloudId(long cloudId) {
        this.cloudId = cloudId;
    }

    public String getCloudPath() {
        return cloudPath;
    }

    public void setCloudPath(String cloudPath) {
        this.cloudPath = cloudPath;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
