/*
 * Mutable holder, extending BaseBody, describing one line: identity (uuid, id, p_id), placement
 * (folder_id, group_id), String start and end times, an int type, the float distance, line color
 * and width, and free text and images. No point list is held here; SaveTeamLinePointReq keeps
 * points in a separate object keyed by a line_id String. Each field has a getter and setter,
 * except up_type, which only setTypeSelectUp changes.
 */
package com.zaldalio.gpstoolbox.team.beans;

import com.zaldalio.gpstoolbox.newest.net.req.BaseBody;

public class SaveTeamLineReq extends BaseBody {
    /**
     * 1 when the data is uploaded into a folder picked on the team server (setTypeSelectUp), else 0.
     */
    private int up_type;
    private int user_id;
    private String token;
    private String name;
    private String uuid;
    private String folder_id;
    private int visible;
    private String group_id;
    private int is_move;
    private String start_time;
    private int type;
    private String end_time;
    /**
     * A float keeps about seven significant digits, so 1234567.89 is held as 1234567.875.
     */
    private float distance;
    private String line_color;
    /**
     * An int, so fractional widths cannot be represented.
     */
    private int line_width;
    private String ext;
    private String desc;
    private String imgs;
    /**
     * A long that defaults to 0; p_id is a separate String and is not derived from id.
     */
    private long id;
    private String p_id;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getFolder_id() {
        return folder_id;
    }

    public void setFolder_id(String folder_id) {
        this.folder_id = folder_id;
    }

    public int getVisible() {
        return visible;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public int getIs_move() {
        return is_move;
    }

    public void setIs_move(int is_move) {
        this.is_move = is_move;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public String getLine_color() {
        return line_color;
    }

    public void setLine_color(String line_color) {
        this.line_color = line_color;
    }

    public int getLine_width() {
        return line_width;
    }

    public void setLine_width(int line_width) {
        this.line_width = line_width;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getP_id() {
        return p_id;
    }

    public void setP_id(String p_id) {
        this.p_id = p_id;
    }

    /**
     * One-way: sets up_type to 1, and with no reset or getter the flag stays on that instance.
     */
    public void setTypeSelectUp() {
        this.up_type = 1;
    }
}
