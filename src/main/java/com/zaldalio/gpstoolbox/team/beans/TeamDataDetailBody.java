/*
 * Holds single items rather than lists: at most one folder, point, line and area response body.
 * The class does not require that only one is set. Each getter returns null for a part never set,
 * so readers must check each one in turn.
 */
package com.zaldalio.gpstoolbox.team.beans;

import com.zaldalio.gpstoolbox.newest.net.resp.AreaRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.FolderRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.LineRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.PointRespBody;

public class TeamDataDetailBody {
    private FolderRespBody folder;
    private PointRespBody point;
    private LineRespBody line;
    private AreaRespBody area;

    public FolderRespBody getFolder() {
        return folder;
    }

    public void setFolder(FolderRespBody folder) {
        this.folder = folder;
    }

    public PointRespBody getPoint() {
        return point;
    }

    public void setPoint(PointRespBody point) {
        this.point = point;
    }

    public LineRespBody getLine() {
        return line;
    }

    public void setLine(LineRespBody line) {
        this.line = line;
    }

    public AreaRespBody getArea() {
        return area;
    }

    public void setArea(AreaRespBody area) {
        this.area = area;
    }
}
