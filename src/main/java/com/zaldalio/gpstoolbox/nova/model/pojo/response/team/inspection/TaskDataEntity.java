/*
 * Wraps one point, line or area response body for a task list and records which kind it holds in
 * type. Callers read shared values through getName and getTime, which dispatch on type, and get
 * the specific body through the matching getter; the other two bodies stay null.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.response.team.inspection;

import com.zaldalio.gpstoolbox.newest.net.resp.AreaRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.LineRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.PointRespBody;

public class TaskDataEntity {

    public static final int TYPE_FOLDER = 1;
    public static final int TYPE_POINT = 2;
    public static final int TYPE_LINE = 3;
    public static final int TYPE_AREA = 4;

    private int type;

    private PointRespBody point;

    private LineRespBody line;

    private AreaRespBody area;

    public TaskDataEntity(PointRespBody point) {
        this.point = point;
        this.type = TYPE_POINT;
    }

    public TaskDataEntity(LineRespBody line) {
        this.line = line;
        this.type = TYPE_LINE;
    }

    public TaskDataEntity(AreaRespBody area) {
        this.area = area;
        this.type = TYPE_AREA;
    }

    /**
     * Selection flag for list use; it is false until setSelected is called.
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Lines and areas always count as incomplete, because getWorkType gives 0 for any type other
     * than point.
     */
    public boolean isIncomplete() {
        return getWorkType() == 0;
    }

    //========================/点/线/面/包含一些基本的信息===========================================
    public boolean isCompleted() {
        return getWorkType() == 1;
    }

    /**
     * Only points carry a work state; a point entity delegates to its body, so it requires a
     * non-null point.
     */
    public int getWorkType() {
        if (type != TYPE_POINT) {
            return 0;
        }
        return point.getWorkType();
    }

    public String getName() {
        switch (type) {
            case TYPE_POINT:
                return point.getName();
            case TYPE_LINE:
                return line.getName();
            case TYPE_AREA:
                return area.getName();
            default:
        }
        return "";
    }

    /**
     * Points report their own time, while lines and areas report their start time.
     */
    public String getTime() {
        switch (type) {
            case TYPE_POINT:
                return point.getTime();
            case TYPE_LINE:
                return line.getStart_time();
            case TYPE_AREA:
                return area.getStart_time();
            default:
        }
        return "";
    }

    //========================/点/线/面/包含一些特有的属性===========================================
    public PointRespBody getPoint() {
        return point;
    }

    public LineRespBody getLine() {
        return line;
    }

    public AreaRespBody getArea() {
        return area;
    }

    public int getType() {
        return type;
    }
}
