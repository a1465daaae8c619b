/*
 * Mutable holder, extending BaseBody, describing one area: its identity (uuid, id, p_id),
 * placement (folder_id, group_id), a time span, the float area value, stroke and fill styling, and
 * free text and images. Each field has a plain getter and setter, apart from up_type, which has no
 * accessor and is changed only by setTypeSelectUp. Nothing checks or links the values, so a caller
 * builds the object field by field.
 */
package com.zaldalio.gpstoolbox.team.beans;

import com.zaldalio.gpstoolbox.newest.net.req.BaseBody;

public class SaveTeamAreaReq extends BaseBody {
    /**
     * 1 when the data is uploaded into a folder picked on the team server (setTypeSelectUp), else 0.
     */
    private int up_type;
    private int user_id;
    private String token;
    private String uuid;
    private String name;
    private String folder_id;
    private int visible;
    private String group_id;
    /**
     * start_time and end_time are free Strings; nothing here orders them or checks that the end
     * follows the start.
     */
    private String start_time;
    private String end_time;
    /**
     * A float keeps about seven significant digits; for example 12345678.9 is stored as 12345679.
     */
    private float area;
    /**
     * Colors are Strings, so their format is whatever the caller writes; an unset color is null.
     */
    private String stroke_color;
    private int stroke_width;
    private String ext;
    private String desc;
    private String fill_color;
    private String imgs;
    private int is_move;
    /**
     * A long while uuid and p_id are Strings; an unset id reads as 0.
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

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public float getArea() {
        return area;
    }

    public void setArea(float area) {
        this.area = area;
    }

    public String getStroke_color() {
        return stroke_color;
    }

    public void setStroke_color(String stroke_color) {
        this.stroke_color = stroke_color;
    }

    public int getStroke_width() {
        return stroke_width;
    }

    public void setStroke_width(int stroke_width) {
        this.stroke_width = stroke_width;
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

    public String getFill_color() {
        return fill_color;
    }

    public void setFill_color(String fill_color) {
        this.fill_color = fill_color;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public int getIs_move() {
        return is_move;
    }

    public void setIs_move(int is_move) {
        this.is_move = is_move;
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
     * One-way switch: the class has no setter back to 0 and no getter, so once called the flag
     * stays 1 for the instance's lifetime; use a new instance when a request needs 0.
     */
    public void setTypeSelectUp() {
        this.up_type = 1;
    }
}
