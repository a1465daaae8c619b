/*
 * Plain request body with one getter and setter per field and no logic; it names a folder by uuid
 * and its parent by parentId, and carries the caller's user id and token.
 */
package com.zaldalio.gpstoolbox.newest.net.req;


/**
 * A cloud folder to create or overwrite by uuid.
 */
public class SaveFolderReqBody extends BaseBody {
    private int user_id;
    private String token;
    private String uuid;
    private String name;
    /**
     * Camel case, unlike folder_id and area_id in the sibling bodies; null until set.
     */
    private String parentId;
    private String time;
    /**
     * visible and is_default are plain ints that nothing here checks; left unset, both stay 0, as
     * does user_id.
     */
    private int visible;
    private int is_default;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getVisible() {
        return visible;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }
}
