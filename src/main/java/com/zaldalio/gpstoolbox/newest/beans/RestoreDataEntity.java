/*
 * Wraps one record being restored so that mixed kinds can be listed together. The record is a
 * folder, point, line, area, track point, measurement operation record or measurement point
 * record, marked with a type code. Each constructor stores one payload and sets its type, and
 * getName and getTime switch on that type. The two measurement kinds are read through public
 * fields of their objects instead of getters. Unlike the other data wrappers, it is not Parcelable
 * and keeps no selection state.
 */
package com.zaldalio.gpstoolbox.newest.beans;

import com.zaldalio.gpstoolbox.db_new.Area;
import com.zaldalio.gpstoolbox.db_new.Folder;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LinePoint;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.map.TraceMain;

public class RestoreDataEntity {

    public static final int TYPE_FOLDER = 1;
    public static final int TYPE_POINT = 2;
    public static final int TYPE_LINE = 3;
    public static final int TYPE_AREA = 4;
    public static final int TYPE_LINE_POINT = 5; // 轨迹点
    public static final int TYPE_LINE_MEA = 6; //测量操作记录
    public static final int TYPE_LINE_MEA_POINT = 7; // 测量点记录

    private int type;

    /**
     * Each constructor fills exactly one of these payload fields; the others stay null.
     */
    private Folder folder;
    private Point point;
    private Line line;
    private Area area;
    /**
     * Set only by the (Folder, int) constructor or setCount; 0 otherwise.
     */
    private int count;
    private LinePoint linePoint; // 轨迹点
    private TraceMain traceMain; // 测量记录
    private MyOverlayItem traceItem; // 测量点记录

    public RestoreDataEntity(Folder folder) {
        this.folder = folder;
        this.type = TYPE_FOLDER;
    }

    public RestoreDataEntity(Folder folder, int count) {
        this.folder = folder;
        this.type = TYPE_FOLDER;
        this.count = count;
    }

    public RestoreDataEntity(Point point) {
        this.point = point;
        this.type = TYPE_POINT;
    }

    public RestoreDataEntity(Line line) {
        this.line = line;
        this.type = TYPE_LINE;
    }

    public RestoreDataEntity(Area area) {
        this.area = area;
        this.type = TYPE_AREA;
    }

    /**
     * The parameter is named point, but it fills linePoint, not the point field.
     */
    public RestoreDataEntity(LinePoint point) {
        this.linePoint = point;
        this.type = TYPE_LINE_POINT;
    }

    public RestoreDataEntity(TraceMain traceMain) {
        this.traceMain = traceMain;
        this.type = TYPE_LINE_MEA;
    }

    public RestoreDataEntity(MyOverlayItem myOverlayItem) {
        this.traceItem = myOverlayItem;
        this.type = TYPE_LINE_MEA_POINT;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        switch (type) {
            case TYPE_FOLDER:
                return folder.getName();
            case TYPE_POINT:
                return point.getName();
            case TYPE_LINE:
                return line.getName();
            case TYPE_AREA:
                return area.getName();
            case TYPE_LINE_POINT:
                return linePoint.getName();
            // A measurement record shows its memo as its name, and a measurement point shows its
            // content text.
            case TYPE_LINE_MEA:
                return traceMain.memo;
            case TYPE_LINE_MEA_POINT:
                return traceItem.content;
            default:
                return "";
        }
    }

    public String getTime() {
        switch (type) {
            case TYPE_FOLDER:
                return folder.getSaveTime();
            case TYPE_POINT:
                return point.getTime();
            case TYPE_LINE:
                return line.getBeginTime();
            case TYPE_AREA:
                return area.getBeginTime();
            case TYPE_LINE_POINT:
                return linePoint.getTime();
            // Time follows the same split: beginTime for a measurement record, time for a
            // measurement point.
            case TYPE_LINE_MEA:
                return traceMain.beginTime;
            case TYPE_LINE_MEA_POINT:
                return traceItem.time;
            default:
                return "";
        }
    }

    public Folder getFolder() {
        return folder;
    }

    public Point getPoint() {
        return point;
    }

    public Line getLine() {
        return line;
    }

    public Area getArea() {
        return area;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public LinePoint getLinePoint() {
        return linePoint;
    }

    public TraceMain getTraceMain() {
        return traceMain;
    }

    public MyOverlayItem getTraceItem() {
        return traceItem;
    }
}
