package com.zaldalio.gpstoolbox.newest.beans;

import com.zaldalio.gpstoolbox.db_new.Area;
import com.zaldalio.gpstoolbox.db_new.Line;

import java.util.ArrayList;
import java.util.List;

/**
 * Lines and areas to show on a map: their ids, then the rows read for them.
 */
public class DataEntity {
    private ArrayList<Integer> lineIdList = new ArrayList<>();
    private ArrayList<Integer> areaIdList = new ArrayList<>();
    private final List<Line> lines = new ArrayList<>();
    private final List<Area> areas = new ArrayList<>();

    public ArrayList<Integer> getLineIdList() {
        return lineIdList;
    }

    public void setLineIdList(ArrayList<Integer> lineIdList) {
        this.lineIdList = lineIdList;
    }

    public ArrayList<Integer> getAreaIdList() {
        return areaIdList;
    }

    public void setAreaIdList(ArrayList<Integer> areaIdList) {
        this.areaIdList = areaIdList;
    }

    /**
     * A null row (an id that is gone) is left out.
     */
    public void addLine(Line line) {
        if (line != null) {
            lines.add(line);
        }
    }

    public void addArea(Area area) {
        if (area != null) {
            areas.add(area);
        }
    }

    public List<Line> getLines() {
        return lines;
    }

    public List<Area> getAreas() {
        return areas;
    }
}
