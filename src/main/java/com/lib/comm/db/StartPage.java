/*
 * Holds one row of the start_page table: a long id, a long mid, and one int for each entry, each
 * with a plain getter and setter that do no checks. The public string constants give the table and
 * column names. StartPageDao builds its SQL from TABLE_NAME, COLUMN_ID and COLUMN_MID, so changing
 * those strings changes the queries. A new object starts with every number at 0, and nothing here
 * limits the int values to a range, so their meaning rests entirely with the code that reads and
 * writes them.
 */
package com.lib.comm.db;

/**
 * 启动页
 */
public class StartPage {

    /** 表名 */
    public static final String TABLE_NAME = "start_page";

    /** 数据ID */
    public static final String COLUMN_ID = "id";

    /** 多设备同步 */
    public static final String COLUMN_MID = "mid";

    /** 收藏站址 */
    public static final String COLUMN_SITE = "site";
    /** 收藏连接线 */
    public static final String COLUMN_LINE = "line";
    /** 收藏面 */
    public static final String COLUMN_AREA = "area";
    /** 收藏测量线 */
    public static final String COLUMN_MEASURE_LINE = "measure_line";
    /** 收藏电子 */
    public static final String COLUMN_ELECTRIC = "electric";
    /** 收藏铁路 */
    public static final String COLUMN_RAILWAY = "railway";

    /** 启动页指南针 */
    public static final String COLUMN_COMPASS = "compass";
    /** 车速 */
    public static final String COLUMN_SPEED = "speed";

    /**
     * A plain column-name string like the constants around it. Nothing in this class links it to
     * the bank field, so a rename must change both by hand.
     */
    public static final String COLUMN_BANK = "bank";

    /** 林权 */
    public static final String COLUMN_FORESTRY = "forestry";
    /** 离线地图 */
    public static final String COLUMN_OFFLINE_MAP = "offline_map";
    /** 环境辐射 */
    public static final String COLUMN_RADIATION = "radiation";
    /** GPS相机 */
    public static final String COLUMN_GPS_CAMERA = "gps_camera";

    /** 会员权限页-会员状态 */
    public static final String COLUMN_VIP = "vip";
    /** 会员权限页-超级会员状态 */
    public static final String COLUMN_SVIP = "svip";
    /** 会员权限页-团队空间状态 */
    public static final String COLUMN_TEAM_VIP = "team_vip";
    /** 会员权限页-邀请有礼状态*/
    public static final String COLUMN_INVITE = "invite";

    /**小目标-道路及站址图 */
    public static final String COLUMN_SITE_MAP = "site_map";
    /**小目标-极化地图*/
    public static final String COLUMN_COMPLEX_MAP = "complex_map";
    /**小目标-设备默认启动页*/
    public static final String COLUMN_APP_START = "app_start";

    //极化列表项
    /**小目标-传递极化地图*/
    public static final String COLUMN_DELIVER = "deliver";
    /**小目标-市政极化地图*/
    public static final String COLUMN_MUNICIPAL = "municipal";
    /**小目标-公路极化地图*/
    public static final String COLUMN_HIGHWAY = "highway";
    /**小目标-通信极化地图*/
    public static final String COLUMN_COMMUNICATION = "communication";
    /**小目标-合作极化地图*/
    public static final String COLUMN_COOPERATE = "cooperate";
    /**小目标-燃气极化地图*/
    public static final String COLUMN_GAS = "gas";
    /**小目标-电力极化线说明书*/
    public static final String COLUMN_POWER_EXPLAIN = "power_explain";
    /**小目标-电力分享资料*/
    public static final String COLUMN_POWER_SHARE = "power_share";

    /**站址图位置*/
    private int site;
    /**线路位置*/
    private int line;
    /**面位置*/
    private int area;
    /**测量线位置*/
    private int measureLine;
    /**电子位置*/
    private int electric;
    /**铁路位置*/
    private int railway;

    /** 启动页指南针 */
    private int compass;
    /**车速*/
    private int speed;

    /**
     * An int like its neighbours, 0 until set, and read and written only through getBank and
     * setBank.
     */
    private int bank;

    //小目标-林权
    private int forestry;
    //小目标-离线地图
    private int offlineMap;
    //小目标-环境辐射
    private int radiation;
    //小目标-GPS相机
    private int gpsCamera;

    /**
     * Public and also reachable through getId and setId, so callers may set it either way. The
     * DAO's id queries filter on the column named by COLUMN_ID.
     */
    public long id;

    //会员权限页-会员状态
    private int vip;
    //会员权限页-超级会员状态
    private int svip;
    //会员权限页-团队空间状态
    private int teamVip;
    //会员权限页-邀请有礼状态
    private int invite;

    /**小目标-道路及站址图 */
    private int siteMap;
    /**小目标-极化地图*/
    private int complexMap;
    /**小目标-设备默认启动页*/
    private int appStart;
    //极化列表项
    /**小目标-传递极化地图*/
    private int deliver;
    /**小目标-市政极化地图*/
    private int municipal;
    /**小目标-公路极化地图*/
    private int highway;
    /**小目标-通信极化地图*/
    private int communication;
    /**小目标-合作极化地图*/
    private int cooperate;
    /**小目标-燃气极化地图*/
    private int gas;
    /**小目标-电力极化线说明书*/
    private int powerExplain;
    /**小目标-电力分享资料*/
    private int powerShare;

    /**
     * The empty constructor leaves id, mid and every int at 0. Values are filled in through the
     * setters.
     */
    public StartPage() {
    }

    public long getId() {
        return id;
    }

    /**
     * Stores any long with no check. Two objects can therefore hold the same id here, and only the
     * table decides whether that conflicts.
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * Unlike the other entries, mid is a long like id, not an int.
     */
    public long getMid() {
        return mid;
    }

    public void setMid(long mid) {
        this.mid = mid;
    }

    /**
     * Declared after its accessors. Field order has no effect in Java, and mid defaults to 0 like
     * the rest.
     */
    private long mid;

    /**
     * Each getter returns the stored int unchanged. Before a setter runs, that value is 0.
     */
    public int getSite() {
        return site;
    }

    /**
     * Each setter stores any int, negatives included, with no range check and no effect on other
     * fields.
     */
    public void setSite(int site) {
        this.site = site;
    }

    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }

    public int getArea() {
        return area;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public int getMeasureLine() {
        return measureLine;
    }

    public void setMeasureLine(int measureLine) {
        this.measureLine = measureLine;
    }

    public int getElectric() {
        return electric;
    }

    public void setElectric(int electric) {
        this.electric = electric;
    }

    public int getRailway() {
        return railway;
    }

    public void setRailway(int railway) {
        this.railway = railway;
    }

    /**
     * compass and speed follow the same plain int pattern as the entries above them.
     */
    public int getCompass() {
        return compass;
    }

    public void setCompass(int compass) {
        this.compass = compass;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getBank() {
        return bank;
    }

    public void setBank(int bank) {
        this.bank = bank;
    }

    public int getForestry() {
        return forestry;
    }

    public void setForestry(int forestry) {
        this.forestry = forestry;
    }

    public int getOfflineMap() {
        return offlineMap;
    }

    public void setOfflineMap(int offlineMap) {
        this.offlineMap = offlineMap;
    }

    public int getRadiation() {
        return radiation;
    }

    public void setRadiation(int radiation) {
        this.radiation = radiation;
    }

    public int getGpsCamera() {
        return gpsCamera;
    }

    public void setGpsCamera(int gpsCamera) {
        this.gpsCamera = gpsCamera;
    }

    /**
     * The member-state entries are ints, not booleans, so their values are whatever callers choose
     * to store.
     */
    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getSvip() {
        return svip;
    }

    public void setSvip(int svip) {
        this.svip = svip;
    }

    public int getTeamVip() {
        return teamVip;
    }

    public void setTeamVip(int teamVip) {
        this.teamVip = teamVip;
    }

    public int getInvite() {
        return invite;
    }

    public void setInvite(int invite) {
        this.invite = invite;
    }

    /**
     * siteMap, complexMap and appStart also carry no default other than 0.
     */
    public int getSiteMap() {
        return siteMap;
    }

    public void setSiteMap(int siteMap) {
        this.siteMap = siteMap;
    }

    public int getComplexMap() {
        return complexMap;
    }

    public void setComplexMap(int complexMap) {
        this.complexMap = complexMap;
    }

    public int getAppStart() {
        return appStart;
    }

    public void setAppStart(int appStart) {
        this.appStart = appStart;
    }

    /**
     * The list entries from deliver to powerShare repeat the same getter and setter pair with no
     * shared logic.
     */
    public int getDeliver() {
        return deliver;
    }

    public void setDeliver(int deliver) {
        this.deliver = deliver;
    }

    public int getMunicipal() {
        return municipal;
    }

    public void setMunicipal(int municipal) {
        this.municipal = municipal;
    }

    public int getHighway() {
        return highway;
    }

    public void setHighway(int highway) {
        this.highway = highway;
    }

    public int getCommunication() {
        return communication;
    }

    public void setCommunication(int communication) {
        this.communication = communication;
    }

    public int getCooperate() {
        return cooperate;
    }

    public void setCooperate(int cooperate) {
        this.cooperate = cooperate;
    }

    public int getGas() {
        return gas;
    }

    public void setGas(int gas) {
        this.gas = gas;
    }

    public int getPowerExplain() {
        return powerExplain;
    }

    public void setPowerExplain(int powerExplain) {
        this.powerExplain = powerExplain;
    }

    public int getPowerShare() {
        return powerShare;
    }

    /**
     * Adding an entry means a new field, an accessor pair and a column constant, each added by
     * hand.
     */
    public void setPowerShare(int powerShare) {
        this.powerShare = powerShare;
    }
}
