/*
 * Serializable value object for one point shown on the map: its location, notes from phone, server
 * and planning, and display state. It also holds category codes that small predicates interpret.
 * The marker icon fields are transient, so they are lost on serialization and must be set again
 * afterwards. dataType and workType together tell work orders from inspection parts and finished
 * from unfinished ones. pType marks hundred-metre and kilometre piles.
 */
package com.zaldalio.gpstoolbox.map;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.amap.api.maps.model.BitmapDescriptor;

import java.io.Serializable;

public class MyOverlayItem implements Serializable {

    /**
     * A fixed UID keeps earlier serialized instances readable; changing it makes them fail to
     * deserialize.
     */
    private static final long serialVersionUID = 3333639880440794408L;

    public MyOverlayItem() {
    }

    /**
     * Sets only latLng and pType. The lat and lon fields stay 0, and getLocation reads those
     * fields, not latLng.
     */
    public MyOverlayItem(LatLng point, String pType) {
        this.latLng = point;
        this.pType = pType;
    }

    public int id = -1;
    /**
     * 选址用地id
     */
    public int mid = -1;

    /**
     * 内容
     */
    public String content;

    /**
     * The photo paths of the point, as stored with it.
     */
    public String photoPath;

    /**
     * 1 when the point is a favourite, else 0.
     */
    public int isFav;

    /**
     * 手机备注
     */
    public String desc;

    /**
     * 服务器备注
     */
    public String desc2;

    /**
     * 规划备注
     */
    public String desc3;

    /**
     * 高程
     */
    public double alt;

    /**
     * 纬度
     */
    public double lat;

    /**
     * 经度
     */
    public double lon;

    /**
     * 速度
     */
    public double speed;
    /**
     * 时间
     */
    public String time;
    /**
     * 地图标注实例
     */
    public transient BitmapDescriptor marker;
    /**
     * 位置
     */
    public LatLng latLng;

    /**
     * Transient like marker, so it is not serialized.
     */
    public transient Drawable markerDra;

    /**
     * marker图标：0圆形,1圆形并半透明, 2范围网格
     */
    public int markerStyle;
    /**
     * 1：轨迹线
     */
    public static final int TYPE_LINE = 1;
    /**
     * -199:成员轨迹线
     */
    public static final int TYPE_LOCUS = -199;
    /**
     * -200:成员位置点
     */
    public static final int TYPE_MEMBER_LOCATION = -200;
    /**
     * -1：查找结果
     */
    public static final int TYPE_SEARCH = -1;

    /**
     * Soft-delete flag. Only delete() sets it, and nothing shown clears it.
     */
    private boolean isDelete = false;
    /**
     * 是否可移动
     */
    private boolean isCanMove = true;
    /**
     * 0 普通数据 1:桥梁 2:墩柱 3:钻头 4:土石方
     */
    public int tempType = 0;

    /**
     * 临时状态
     */
    public int tp = 0;
    /**
     * 隐藏状态 为1时隐藏
     */
    public int hide = 0;
    /**
     * 标识: bai:百米桩,qian:千米桩
     */
    public String pType;

    /**
     * 类型
     */
    private int workType;
    /**
     * 1: 巡检采集 2：巡检工单 3：巡检工单部件
     */
    private int dataType;

    public void delete() {
        isDelete = true;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public boolean isCanMove() {
        return isCanMove;
    }

    public void setCanMove(boolean isCanMove) {
        this.isCanMove = isCanMove;
    }

    public void setMarker(BitmapDescriptor marker) {
        this.marker = marker;
    }

    /**
     * 取点位，分隔符， lat,lon,alt
     *
     * @return
     */
    public String getLocation() {
        // Reads the lat, lon and alt fields, e.g. 30.5, 120.1 and 0.0 give "30.5,120.1,0.0".
        return lat + "," + lon + "," + alt;
    }

    public String getpType() {
        return pType;
    }

    public void setpType(String pType) {
        this.pType = pType;
    }

    public int getWorkType() {
        return workType;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    /**
     * 是否未完成的工单
     */
    public boolean isWorkOrderIncomplete() {
        // Work orders are dataType 2, where workType 1 means unfinished and 2 means finished.
        return getDataType() == 2 && getWorkType() == 1;
    }

    /**
     * 是否已完成的工单
     */
    public boolean isWorkOrderCompleted() {
        return getDataType() == 2 && getWorkType() == 2;
    }

    /**
     * 是否未完成的巡检部件
     */
    public boolean isInspectionIncomplete() {
        // Inspection parts are dataType 3 and use different codes: workType 0 means unfinished and
        // 1 means finished.
        return getDataType() == 3 && getWorkType() == 0;
    }

    /**
     * 是否已完成的巡检部件
     */
    public boolean isInspectionCompleted() {
        return getDataType() == 3 && getWorkType() == 1;
    }

    /**
     * 百米桩
     */
    public boolean is100Pile() {
        // A null or empty pType returns false before equals is reached.
        if (TextUtils.isEmpty(pType))
            return false;
        return pType.equals("bai");
    }

    /**
     * 千米桩
     */
    public boolean isKmPile() {
        if (TextUtils.isEmpty(pType))
            return false;
        return pType.equals("qian");
    }

    public void setWorkType(int workType) {
        this.workType = workType;
    }

    public String getSearchStr() {
        // Null text fields appear as the word "null" in the result, because of string
        // concatenation.
        return getLocation() + "," + content + "," + desc + "," + desc2 + "," + desc3;
    }
}
