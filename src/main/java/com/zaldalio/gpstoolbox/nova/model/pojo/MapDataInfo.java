package com.zaldalio.gpstoolbox.nova.model.pojo;

import com.zaldalio.gpstoolbox.db.PointEntity;
import com.zaldalio.gpstoolbox.db_new.Area;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.map.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * The data that one load hands to a map fragment: points (new or old table), lines, areas, the
 * uuids to look up and the waypoints of a planned route. A list stays null until something is set
 * or added; the add methods skip null items, so a lookup that found nothing adds nothing.
 */
public class MapDataInfo {
    private List<Point> points;
    private List<PointEntity> pointEntities;
    private List<Line> lines;
    private List<Area> areas;
    private List<String> uuids;
    private List<LatLng> waypoints;

    public List<Point> getPoints() {
        return points;
    }

    public void setPoints(List<Point> points) {
        this.points = points;
    }

    public List<PointEntity> getPointEntities() {
        return pointEntities;
    }

    public void setPointEntities(List<PointEntity> pointEntities) {
        this.pointEntities = pointEntities;
    }

    public List<Line> getLines() {
        return lines;
    }

    public void setLines(List<Line> lines) {
        this.lines = lines;
    }

    public List<Area> getAreas() {
        return areas;
    }

    public void setAreas(List<Area> areas) {
        this.areas = areas;
    }

    public List<String> getUuids() {
        return uuids;
    }

    public void setUuids(List<String> uuids) {
        this.uuids = uuids;
    }

    public List<LatLng> getWaypoints() {
        return waypoints;
    }

    public void addPoint(Point point) {
        if (point == null) {
            return;
        }
        if (points == null) {
            points = new ArrayList<>();
        }
        points.add(point);
    }

    public void addLine(Line line) {
        if (line == null) {
            return;
        }
        if (lines == null) {
            lines = new ArrayList<>();
        }
        lines.add(line);
    }

    public void addArea(Area area) {
        if (area == null) {
            return;
        }
        if (areas == null) {
            areas = new ArrayList<>();
        }
        areas.add(area);
    }

    public void addWaypoints(LatLng latLng) {
        if (waypoints == null) {
            waypoints = new ArrayList<>();
        }
        waypoints.add(latLng);
    }
}
