/*
 * Plain request bean for one line's record, with a getter and setter for each field. It carries
 * credentials, identity, folder, texts, time span, colour, width, distance, type and int flags.
 * Its points are sent separately in AddLinePointReqBody.
 */
package com.zaldalio.gpstoolbox.newest.net.req;


/**
 * A cloud line: its record without its points.
 */
public class AddLineReqBody extends BaseBody {
    private int user_id;
    private String token;
    private String uuid;
    private String name;
    private String folder_id;
    private String desc;
    private String imgs;
    private String ext;
    private String start_time;
    private String end_time;
    /**
     * The colour is text, while the width below is a whole number.
     */
    private String line_color;
    /**
     * A float that reads 0 when never set.
     */
    private float distance;
    private int line_width;
    /**
     * Defaults to 0 when never set.
     */
    private int type;
    /**
     * These flags are ints rather than booleans and default to 0 when never set.
     */
    private int visible;
    private int is_move;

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

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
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

    public String getLine_color() {
        return line_color;
    }

    public void setLine_color(String line_color) {
        this.line_color = line_color;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public int getLine_width() {
        return line_width;
    }

    public void setLine_width(int line_width) {
        this.line_width = line_width;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getVisible() {
        return visible;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }

    public int getIs_move() {
        return is_move;
    }

    public void setIs_move(int is_move) {
        this.is_move = is_move;
    }
}
