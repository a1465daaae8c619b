/*
 * Describes one work circle item: an id, a user's avatar, group nickname and user id, and
 * map_data, which holds lists of points, lines and areas. The three type constants are public
 * numbers that this class never reads.
 */
package com.zaldalio.gpstoolbox.team.beans;

import com.zaldalio.gpstoolbox.newest.net.resp.AreaRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.LineRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.PointRespBody;

import java.util.List;

public class WorkCircleBody {

    /**
     * These are int codes for point, line and area; nothing here maps them to the lists in
     * DataEntity.
     */
    public static final int TYPE_POINT = 2;
    public static final int TYPE_LINE = 3;
    public static final int TYPE_AREA = 4;

    private int id;
    private String avatar;
    private String group_nick_name;
    private int user_id;
    private DataEntity map_data;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGroup_nick_name() {
        return group_nick_name;
    }

    public void setGroup_nick_name(String group_nick_name) {
        this.group_nick_name = group_nick_name;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public DataEntity getMap_data() {
        return map_data;
    }

    public void setMap_data(DataEntity map_data) {
        this.map_data = map_data;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing WorkCircleBody and needs
     * one to be created, as in body.new DataEntity(). Its lists are stored and returned by
     * reference and may be null.
     */
    public class DataEntity {

        private List<PointRespBody> point;
        private List<LineRespBody> line;
        private List<AreaRespBody> area;

        public List<PointRespBody> getPoint() {
            return point;
        }

        public void setPoint(List<PointRespBody> point) {
            this.point = point;
        }

        public List<LineRespBody> getLine() {
            return line;
        }

        public void setLine(List<LineRespBody> line) {
            this.line = line;
        }

        public List<AreaRespBody> getArea() {
            return area;
        }

        public void setArea(List<AreaRespBody> area) {
            this.area = area;
        }
    }


}
