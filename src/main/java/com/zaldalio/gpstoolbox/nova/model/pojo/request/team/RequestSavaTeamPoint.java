/*
 * Carries one point to save under a team: identity (id, uuid), placement (folder_id, group_id),
 * coordinates with accuracy and satellite count, texts and images, and several int flags. Every
 * field is set through its own setter and none can be read back here; unset numbers stay 0 and
 * unset strings stay null.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.team;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class RequestSavaTeamPoint extends RequestBase {
    private long id;
    private String uuid;
    private String name;
    private String folder_id;
    /**
     * An int, not a boolean, as are favorite and is_move; the values it may take are not fixed
     * here.
     */
    private int visible;
    private String time;
    /**
     * Unset coordinates stay 0.0, so a point sent without setLat and setLon lands at 0, 0.
     */
    private double lat;
    private double lon;
    private double alt;
    private String imgs;
    private String desc;
    private String desc2;
    private String desc3;
    private String info;
    private int workType;
    private float accuracy;
    private int sateliteCount;
    private int favorite;
    private int markerStyle;
    /**
     * A String here, while the other team requests in this package take group_id as an int.
     */
    private String group_id;
    private int is_move;

    public void setId(long id) {
        this.id = id;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFolder_id(String folder_id) {
        this.folder_id = folder_id;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setAlt(double alt) {
        this.alt = alt;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDesc2(String desc2) {
        this.desc2 = desc2;
    }

    public void setDesc3(String desc3) {
        this.desc3 = desc3;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setWorkType(int workType) {
        this.workType = workType;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public void setSateliteCount(int sateliteCount) {
        this.sateliteCount = sateliteCount;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public void setMarkerStyle(int markerStyle) {
        this.markerStyle = markerStyle;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setIs_move(int is_move) {
        this.is_move = is_move;
    }
}
