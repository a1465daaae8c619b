/*
 * Holds one batch of team data: folders, points, lines and areas as response bodies, plus delList,
 * a list of strings. Each list is stored and returned by reference with no copying. Any of them
 * may be null if never set, so callers should check before iterating.
 */
package com.zaldalio.gpstoolbox.team.beans;

import com.zaldalio.gpstoolbox.newest.net.resp.AreaRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.FolderRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.LineRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.PointRespBody;

import java.util.List;

public class TeamDataBody {
    private List<String> delList;
    private List<FolderRespBody> folder;
    private List<PointRespBody> point;
    private List<LineRespBody> line;
    private List<AreaRespBody> area;

    public List<FolderRespBody> getFolder() {
        return folder;
    }

    public void setFolder(List<FolderRespBody> folder) {
        this.folder = folder;
    }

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

    public List<String> getDelList() {
        return delList;
    }

    public void setDelList(List<String> delList) {
        this.delList = delList;
    }
}
