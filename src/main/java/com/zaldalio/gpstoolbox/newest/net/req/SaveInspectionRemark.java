/*
 * Write-only holder for a remark save request: it has setters but no getters, so its values are
 * read back only through the JSON built by BaseBody, keyed by the exact field names. task_id is a
 * long, while user_id and group_id are ints.
 */
package com.zaldalio.gpstoolbox.newest.net.req;

public class SaveInspectionRemark extends BaseBody {
    private int user_id;
    private String token;
    private int group_id;
    private long task_id;
    private String uuid;
    private String imgs;
    private String info;

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public void setTask_id(long task_id) {
        this.task_id = task_id;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
