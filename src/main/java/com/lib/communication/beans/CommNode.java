/*
 * Wraps a CommPoint with an optional attached value and a list of lines hooked to that point.
 * Type, position and time are read straight from the point. Visibility and pending state depend on
 * whether the value is a CommLine, a DeviceBaseInfo or null. The display name joins the first
 * hooked line's name with the value's name through CommDaoEntityUtils.
 */
package com.lib.communication.beans;

import com.lib.comm.utils.DateUtils;
import com.lib.communication.model.CommDaoEntityUtils;
import com.lib.communication.model.beans.CommLine;
import com.lib.communication.model.beans.CommPoint;
import com.lib.communication.model.beans.DeviceBaseInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CommNode {

    private CommPoint point;

    private Object value;

    /**
     * Starts empty; addHookLine drops nulls, and getHookLines returns this live list.
     */
    private List<CommLine> hookLines;

    public CommNode(CommPoint point) {
        this.point = point;
        hookLines = new ArrayList<>();
    }

    public int getType() {
        return point.getType();
    }

    public CommPoint getPoint() {
        return point;
    }

    public long getPointId(){
        return point.getId();
    }

    public double getLat() {
        return point.getLat();
    }

    public double getLon() {
        return point.getLon();
    }

    public double getAlt() {
        return point.getAlt();
    }

    public long getTimestamp() {
        return point.getLocalTime();
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public List<CommLine> getHookLines() {
        return hookLines;
    }

    public void addHookLine(CommLine line) {
        if (line == null) return;
        hookLines.add(line);
    }

    /**
     * A CommLine value owns the visibility; in every other case the point's flag is used, and
     * changeVisiable writes to the same place.
     */
    public boolean isVisiable() {
        if (value instanceof CommLine) {
            return ((CommLine) value).isVisible();
        } else {
            return point.isVisible();
        }
    }

    public void changeVisiable(boolean visiable) {
        if (value instanceof CommLine) {
            ((CommLine) value).setVisible(visiable);
        } else {
            point.setVisible(visiable);
        }
    }

    public String getLocationStr() {
        // Locale.ROOT keeps "." as the decimal separator; latitude and longitude get eight
        // decimals and altitude two.
        return String.format(Locale.ROOT,
                "\u7eac\u5ea6\uff1a%.8f\u00b0 \u7ecf\u5ea6\uff1a%.8f\u00b0 \u6d77\u62d4\uff1a%.2f",
                point.getLat(), point.getLon(), point.getAlt());
    }

    public String getTimeStr() {
        return DateUtils.getDateEN(this.getTimestamp());
    }

    /**
     * Only the first hooked line is used; with no hooked lines a null line is passed for the first
     * part.
     */
    public String getName() {
        CommLine line = null;
        if (!hookLines.isEmpty()) {
            line = hookLines.get(0);
        }
        return String.format(Locale.ROOT, "%s%s", CommDaoEntityUtils.getName(line), CommDaoEntityUtils.getName(value));
    }

    public String getSimpleName() {
        return CommDaoEntityUtils.getName(value);
    }

    /**
     * Pending when server time differs from local time, on the device value or on the point, e.g.
     * local 1000 and server 0 give true; other value types are never pending.
     */
    public boolean isWaitUpload() {
        if (value instanceof DeviceBaseInfo) {
            return ((DeviceBaseInfo) value).getServerTime() != ((DeviceBaseInfo) value).getLocalTime()
                    || point.getServerTime() != point.getLocalTime();
        } else if (value == null) {
            return point.getServerTime() != point.getLocalTime();
        } else {
            return false;
        }
    }

    /**
     * True only for a DeviceBaseInfo with a non-zero server time and verify status 0.
     */
    public boolean isWaitVertify() {
        return value instanceof DeviceBaseInfo
                && ((DeviceBaseInfo) value).getServerTime() != 0
                && ((DeviceBaseInfo) value).getVerifyStatus() == 0;
    }
}
