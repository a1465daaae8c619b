/*
 * Wraps one GasPoint together with an optional owning entity held in value and a list of attached
 * GasLine objects, forwarding type, coordinates and timestamp to the point. Visibility and the
 * upload and review status checks branch on the runtime type of value: a GasLine owner takes over
 * visibility, and a DeviceBaseInfo owner adds its own server and local times to the status checks.
 * Display names are built through GasDaoEntityUtils from the first hooked line and the owner.
 */
package com.lib.gas.beans;

import com.lib.comm.utils.DateUtils;
import com.lib.gas.model.GasDaoEntityUtils;
import com.lib.gas.model.beans.DeviceBaseInfo;
import com.lib.gas.model.beans.GasLine;
import com.lib.gas.model.beans.GasPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 个性化点
 */

public class CommNode {
    private GasPoint point;
    private List<GasLine> hookLines;
    /**
     * Can be null, a GasLine, a DeviceBaseInfo or another object; the methods below choose their
     * behaviour by testing its type.
     */
    private Object value;//这里是索引，指向此点归属的实体

    public CommNode(GasPoint point) {
        this.point = point;
        this.hookLines = new ArrayList<>();
    }

    public int getType() {
        return point.getType();
    }

    public GasPoint getPoint() {
        return point;
    }

    public long getPointId() {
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

    public List<GasLine> getHookLines() {
        return hookLines;
    }

    public void addHookLine(GasLine line) {
        if (line == null)
            return;
        // Null lines are skipped, so hookLines never holds null entries.
        hookLines.add(line);
    }

    /**
     * 是否可见
     */
    public boolean isVisiable() {
        // When the node belongs to a line, the line's flag is used instead of the point's;
        // changeVisiable writes to the same target, so reads and writes stay paired.
        if (value instanceof GasLine) {
            return ((GasLine) value).isVisible();
        } else {
            return point.isVisible();
        }
    }

    /**
     * 切换可见性
     */
    public void changeVisiable(boolean visiable) {
        if (value instanceof GasLine) {
            ((GasLine) value).setVisible(visiable);
        } else {
            point.setVisible(visiable);
        }
    }

    /**
     * 完整坐标字符串
     */
    public String getLocationStr() {
        return String.format(Locale.ROOT, "纬度：%.8f° 经度：%.8f° 海拔：%.2f",
                point.getLat(),
                point.getLon(),
                point.getAlt());
    }

    /**
     * 事件的发生时间
     */
    public String getTimeStr() {
        return DateUtils.getDateEN(getTimestamp());
    }

    /**
     * 全名
     */
    public String getName() {
        // Only the first hooked line contributes a prefix; with no lines, null is passed for the
        // prefix.
        GasLine line = hookLines.isEmpty() ? null : hookLines.get(0);
        return String.format(Locale.ROOT, "%s%s", GasDaoEntityUtils.getName(line), GasDaoEntityUtils.getName(value));
    }

    /**
     * 简洁名称
     */
    public String getSimpleName() {
        return GasDaoEntityUtils.getName(value);
    }

    /**
     * 是否处于等待上传状态
     */
    public boolean isWaitUpload() {
        if (value instanceof DeviceBaseInfo) {
            // The node is pending upload unless both the owner's and the point's server time equal
            // their local time; for example, equal device times but a point server time of 0
            // against a local time of 1000 gives true.
            return ((DeviceBaseInfo) value).getServerTime() == ((DeviceBaseInfo) value).getLocalTime() &&
                    point.getServerTime() == point.getLocalTime() ? false : true;
        } else if (value == null) {
            // With no owner, only the point's own times decide.
            return point.getServerTime() == point.getLocalTime() ? false : true;
        }
        // Any other owner type, including a GasLine, reports not pending.
        return false;
    }

    /**
     * 是否处于等待审核状态
     */
    public boolean isWaitVertify() {
        if (value instanceof DeviceBaseInfo) {
            // Awaiting review requires a nonzero device server time together with verify status 0;
            // owners of any other type never qualify.
            return ((DeviceBaseInfo) value).getServerTime() != 0 && ((DeviceBaseInfo) value).getVerifyStatus() == 0;
        }
        return false;
    }
}
