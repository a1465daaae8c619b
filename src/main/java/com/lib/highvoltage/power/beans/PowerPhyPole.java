/*
 * Represents one pole or tower record of t_power_phy_pole, tied to a point by pointId. A record
 * holds the height, the span to the previous point, classification codes, asset ownership, counts
 * of crossings and stays, and a flag for each kind of device mounted on the pole. Column constants
 * give the table's column names, and the bean fields mirror them, with the device columns held as
 * booleans. getHangDevice folds the device flags into a comma-separated code list, equals compares
 * the content fields with null and empty strings treated alike, and the server timestamp follows
 * the cloud-mode switch in HighvoltageSettings.
 */
package com.lib.highvoltage.power.beans;

import android.text.TextUtils;

import com.lib.map.utils.HighvoltageSettings;

/**
 * 杆塔区域
 * phy_type //类型： 。 0 直线杆 1转角杆 2终端杆 3 T节点塔
 * nature_type // 性质：  0 耐张杆 1 门杆 2水泥杆 3铁塔
 */
public class PowerPhyPole {
    public static final int TYPE = 2;
    //杆塔表
    public static final String TABLE_NAME = "t_power_phy_pole";
    //主键id
    public static final String COLUMN_ID = "id";
    //拐点ID
    public static final String COLUMN_HOOK_POINT_ID = "point_id";
    // 高度(单位：米）
    public static final String COLUMN_HIGH = "high";

    public static final String COLUMN_PHY_TYPE = "phy_type";
    public static final String COLUMN_NATRUE_TYPE = "nature_type";

    // 档距(离上一个拐点的距离,单位:米)
    public static final String COLUMN_DISTANCE = "distance";

    // 线路类型(0:直线杆
    // 1转角杆
    // 2终端杆
    // 3 T节点塔)
    public static final String COLUMN_LINE_TYPE = "line_type";
    // 线路型号
    public static final String COLUMN_LINE_MODEL = "line_model";

    // 是否属于多线路共杆    boolean
    public static final String COLUMN_IS_MANY_LINE = "is_many_line";
    // 资产权属（0-公有）
    public static final String COLUMN_ASSETS_PRIVATE = "is_assets_private";
    /**
     * 资产所属单位
     */
    public static final String COLUMN_ASSETS_OWNER_NUMBER = "assets_owner_number";
    public static final String COLUMN_ASSETS_OWNER_NAME = "assets_owner_name";


    //柱上设备:是否存在一下设备
    public static final String COLUMN_TYPE_PILLAR = "pillar"; //柱上设备
    public static final String COLUMN_TYPE_FUSE = "fuse"; //熔断器
    public static final String COLUMN_TYPE_KNIFE = "knife"; //隔离刀闸
    public static final String COLUMN_TYPE_ARRESTER = "arrester"; //避雷器
    public static final String COLUMN_TYPE_GROUND_RING = "ground_ring"; //接地环
    public static final String COLUMN_TYPE_FAULT = "fault"; //故障指示器
    public static final String COLUMN_TYPE_EXPEL = "expel"; //排气式熔断器
    public static final String COLUMN_TYPE_TTU = "ttu"; // 箱故障指示器
    public static final String COLUMN_TYPE_FTU = "ftu"; //故障指示器
    public static final String COLUMN_TYPE_OTHER = "other"; //其他

    // 交叉跨越个数(具体进入同级跨越、特殊跨越明细表查看)     int
    public static final String COLUMN_CORSS_COUNT = "corss_count";
    // 杆塔描述
    public static final String COLUMN_DESC = "desc";
    // 本地更新标识时间,主要用于本地修改使用   日期
    public static final String COLUMN_LOCAL_TIME = "_timestamp";
    public static final String COLUMN_TIMESTAMP = "timestamp";

    public static final String COLUMN_CLOUD_TIMESTAMP = "cloud_timestamp";
    //驻点
    public static final String COLUMN_STAY_COUNT = "stay_count";

    /**
     * Backs verifyStatus, which is not compared in equals.
     */
    public static final String COLUMN_VERIFY_STATUS = "verify_status";

    // 本地自增长id
    public long id;
    //高度 单位 /米
    private int high;
    /**
     * The local and server timestamps take no part in equals, so two poles that differ only in
     * sync times compare equal.
     */
    private long localTime;

    /**
     * Both serverTime and cloudTime are kept; getServerTime and setServerTime pick one of them by
     * the cloud-mode setting.
     */
    private long serverTime;
    private long cloudTime;
    // 描述
    private String desc;

    // 线路类型(0:直线杆	1转角杆	2终端杆	3 T节点塔)
    private int lineType;
    // 档距(离上一个拐点的距离,单位:米)
    private int distance;
    //数据名 线路型号
    private String lineModel;
    //类型： 。 0 直线杆 1转角杆 2终端杆 3 T节点塔
    private int phyType;
    //0 耐张杆 1 门杆 2水泥杆 3铁塔
    private int natureType;
    //拐点ID
    private long pointId;
    //是否属于多线路共杆
    private boolean isManyLine;
    // 资产权属（0-公有）
    private boolean assetsPrivate;
    // 资产所属单位
    private String assetsOwnerName;
    /**
     * The owner number and the owner name are separate strings, and equals compares each with
     * stringEquals.
     */
    private String assetsOwnerNumber;

    /**
     * Ten device flags follow; each maps to one code in getHangDevice, and all ten are compared in
     * equals.
     */
    private boolean containPillar;//柱上设备: pillar

    private boolean containFuse;//熔断器 : fuse
    private boolean containKnife;   //隔离刀闸 :  knife
    private boolean containArrester; //避雷器,arrester
    private boolean containGroundRing;//接地环：ground_ring
    private boolean containFault;//故障指示器：fault
    private boolean containExpel;//排气式熔断器：expel
    private boolean containTtu;//箱故障指示器 ttu
    private boolean containFtu; //故障指示器 ftu
    private boolean containOther;//其他设备 other

    // 交叉跨越个数  int
    private int corssCount;

    private int stayCount; //总驻点

    public int getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(int verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    /**
     * Left out of equals, so a change in review state alone does not make two poles unequal.
     */
    private int verifyStatus; //审核状态

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public int getHigh() {
        return high;
    }

    public void setHigh(int high) {
        this.high = high;
    }

    public int getPhyType() {
        return phyType;
    }

    public void setPhyType(int phyType) {
        this.phyType = phyType;
    }

    public int getNatureType() {
        return natureType;
    }

    public void setNatureType(int natureType) {
        this.natureType = natureType;
    }

    public boolean isManyLine() {
        return isManyLine;
    }

    public void setManyLine(boolean manyLine) {
        isManyLine = manyLine;
    }

    public boolean isAssetsPrivate() {
        return assetsPrivate;
    }

    public void setAssetsPrivate(boolean assetsPrivate) {
        this.assetsPrivate = assetsPrivate;
    }

    public String getAssetsOwnerNumber() {
        return assetsOwnerNumber;
    }

    public void setAssetsOwnerNumber(String assetsOwnerNumber) {
        this.assetsOwnerNumber = assetsOwnerNumber;
    }

    public String getAssetsOwnerName() {
        return assetsOwnerName;
    }

    public void setAssetsOwnerName(String assetsOwnerName) {
        this.assetsOwnerName = assetsOwnerName;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getCloudTime() {
        return cloudTime;
    }

    public void setCloudTime(long cloudTime) {
        this.cloudTime = cloudTime;
    }

    public long getServerTime() {
        // Under cloud mode this reads cloudTime, otherwise serverTime; the mode is checked on
        // every call.
        return HighvoltageSettings.getInstance().isPowerCloudMode() ? cloudTime : serverTime;
    }

    public void setServerTime(long serverTime) {
        // Writes to the field the current mode selects and leaves the other untouched: with cloud
        // mode off, setServerTime(300) changes only serverTime, and getCloudTime still returns its
        // earlier value.
        if (HighvoltageSettings.getInstance().isPowerCloudMode()) {
            this.cloudTime = serverTime;
        } else {
            this.serverTime = serverTime;
        }
    }

    public long getLocalTime() {
        return localTime;
    }

    public void setLocalTime(long localTime) {
        this.localTime = localTime;
    }

    public int getLineType() {
        return lineType;
    }

    public void setLineType(int lineType) {
        this.lineType = lineType;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getLineModel() {
        return lineModel;
    }

    public void setLineModel(String lineModel) {
        this.lineModel = lineModel;
    }

    /**
     * 获取悬挂设备
     */
    public String getHangDevice() {
        // Each set flag appends its code followed by a comma, in a fixed order in which "other"
        // takes code 4, ahead of ground ring at 5. Pillar and arrester give "0,3,", and fuse,
        // other and ftu give "1,4,9,".
        StringBuilder builder = new StringBuilder();
        if (isContainPillar()) builder.append("0").append(",");
        if (isContainFuse()) builder.append("1").append(",");
        if (isContainKnife()) builder.append("2").append(",");
        if (isContainArrester()) builder.append("3").append(",");
        if (isContainOther()) builder.append("4").append(",");
        if (isContainGroundRing()) builder.append("5").append(",");
        if (isContainFault()) builder.append("6").append(",");
        if (isContainExpel()) builder.append("7").append(",");
        if (isContainTtu()) builder.append("8").append(",");
        if (isContainFtu()) builder.append("9").append(",");
        String hang = builder.toString();
        // The final trailing comma is cut, so "0,3," becomes "0,3". With no flags set the builder
        // stays empty, and the method returns null rather than an empty string.
        if (!TextUtils.isEmpty(hang)) {
            return hang.substring(0, hang.length() - 1);
        }
        return null;
    }

    /**
     * getHangDevice reads the flags through these getters, so a subclass overriding one of them
     * also changes the code list.
     */
    public boolean isContainPillar() {
        return containPillar;
    }

    public void setContainPillar(boolean containPillar) {
        this.containPillar = containPillar;
    }

    public boolean isContainFuse() {
        return containFuse;
    }

    public void setContainFuse(boolean containFuse) {
        this.containFuse = containFuse;
    }

    public boolean isContainKnife() {
        return containKnife;
    }

    public void setContainKnife(boolean containKnife) {
        this.containKnife = containKnife;
    }

    public boolean isContainOther() {
        return containOther;
    }

    public void setContainOther(boolean containOther) {
        this.containOther = containOther;
    }

    public boolean isContainArrester() {
        return containArrester;
    }

    public void setContainArrester(boolean containArrester) {
        this.containArrester = containArrester;
    }

    public boolean isContainGroundRing() {
        return containGroundRing;
    }

    public void setContainGroundRing(boolean containGroundRing) {
        this.containGroundRing = containGroundRing;
    }

    public int getCorssCount() {
        return corssCount;
    }

    public void setCorssCount(int corssCount) {
        this.corssCount = corssCount;
    }

    public int getStayCount() {
        return stayCount;
    }

    public void setStayCount(int stayCount) {
        this.stayCount = stayCount;
    }

    public boolean isContainFault() {
        return containFault;
    }

    public void setContainFault(boolean containFault) {
        this.containFault = containFault;
    }

    public boolean isContainExpel() {
        return containExpel;
    }

    public void setContainExpel(boolean containExpel) {
        this.containExpel = containExpel;
    }

    public boolean isContainTtu() {
        return containTtu;
    }

    public void setContainTtu(boolean containTtu) {
        this.containTtu = containTtu;
    }

    public boolean isContainFtu() {
        return containFtu;
    }

    public void setContainFtu(boolean containFtu) {
        this.containFtu = containFtu;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PowerPhyPole)) {
            return false;
        }
        PowerPhyPole pole = (PowerPhyPole) obj;
        // Every numeric, boolean and string content field must match, including all device flags
        // and both counts. The id takes part too, so records with different ids never match.
        // verifyStatus and the timestamps are not compared.
        return (id == pole.id
                        && pointId == pole.pointId
                        && high == pole.high
                        && phyType == pole.phyType
                        && distance == pole.distance
                        && lineType == pole.lineType
                        && natureType == pole.natureType
                        && isManyLine == pole.isManyLine
                        && assetsPrivate == pole.assetsPrivate
                        && containPillar == pole.containPillar
                        && containFuse == pole.containFuse
                        && containKnife == pole.containKnife
                        && containOther == pole.containOther
                        && containArrester == pole.containArrester
                        && containGroundRing == pole.containGroundRing
                        && containFault == pole.containFault
                        && containExpel == pole.containExpel
                        && containTtu == pole.containTtu
                        && containFtu == pole.containFtu
                        && stayCount == pole.stayCount
                        && corssCount == pole.corssCount
                        && stringEquals(lineModel, pole.lineModel)
                        && stringEquals(assetsOwnerName, pole.assetsOwnerName)
                        && stringEquals(assetsOwnerNumber, pole.assetsOwnerNumber)
                        && stringEquals(desc, pole.desc)
        );
    }

    /**
     * 安全比较字符串，即使都为空也相等
     *
     * @param str1 字符串1
     * @param str2 字符串2
     * @return 字符串相等, true; 不相等, false
     */
    private boolean stringEquals(String str1, String str2) {
        // Treats null and "" as the same, so a desc stored as empty matches one never set.
        // Otherwise this is a plain equals, and a null first string against a non-empty second
        // gives false.
        if (TextUtils.isEmpty(str1) && TextUtils.isEmpty(str2)) {
            return true;
        }
        if (str1 != null && str1.equals(str2)) {
            return true;
        }
        return false;
    }
}
