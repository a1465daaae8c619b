/*
 * Mutable holder, extending BaseBody, describing one point: identity (uuid, id, p_id), placement
 * (folder_id, group_id), a String time, double coordinates, fix quality (accuracy, sateliteCount),
 * display flags, three description strings, images, an info string and an int workType. Each field
 * has a getter and setter, and none is computed from another, so callers fill what they need and
 * the rest keep defaults of null, 0 or 0.0. up_type alone has no accessor and changes only through
 * setTypeSelectUp.
 */
package com.zaldalio.gpstoolbox.team.beans;

import com.zaldalio.gpstoolbox.newest.net.req.BaseBody;

public class SaveTeamPointReq extends BaseBody {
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
    /**
     * A free String, not a numeric timestamp, so nothing here checks or parses its format.
     */
    private String time;
    /**
     * Unset coordinates read as 0.0, which cannot be told apart from a real position at that
     * value.
     */
    private double lat;
    private double lon;
    private double alt;
    /**
     * desc, desc2 and desc3 are three independent Strings; setting one never fills the others.
     */
    private String desc;
    private String desc2;
    private String desc3;
    /**
     * A float here but an int in SaveTeamLinePointReq.LinePoint, so copying it there needs a cast
     * that drops the fraction; for example, 3.8 becomes 3.
     */
    private float accuracy;
    private int sateliteCount;
    private int favorite;
    private int markerStyle;
    private String group_id;
    private int is_move;
    /**
     * A long with default 0, so an unset id cannot be told apart from one set to 0.
     */
    private long id;
    private String p_id;
    private String imgs;
    private String info;
    /**
     * An int with no constants shown; it defaults to 0.
     */
    private int workType;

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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getAlt() {
        return alt;
    }

    public void setAlt(double alt) {
        this.alt = alt;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc2() {
        return desc2;
    }

    public void setDesc2(String desc2) {
        this.desc2 = desc2;
    }

    public String getDesc3() {
        return desc3;
    }

    public void setDesc3(String desc3) {
        this.desc3 = desc3;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public int getSateliteCount() {
        return sateliteCount;
    }

    public void setSateliteCount(int sateliteCount) {
        this.sateliteCount = sateliteCount;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public int getMarkerStyle() {
        return markerStyle;
    }

    public void setMarkerStyle(int markerStyle) {
        this.markerStyle = markerStyle;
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

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getWorkType() {
        return workType;
    }

    public void setWorkType(int workType) {
        this.workType = workType;
    }

    /**
     * Sets up_type to 1, and nothing resets it, so reusing one instance for a later request keeps
     * the flag.
     */
    public void setTypeSelectUp() {
        this.up_type = 1;
    }
}
