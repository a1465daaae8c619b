/*
 * Plain data holder for one point, with getters and setters only, plus string constants for the
 * trace_item table name, its column names and the ptype values a point can carry. The constants
 * match the trace_item columns created in LineDatabase_Impl. Some column names differ from the
 * Java names, for example COLUMN_LINE_ID is mid and COLUMN_IMGS is photoPath.
 */
package com.zaldalio.gpstoolbox.db_new;

public class LinePoint {
    /**
     * P_TYPE_LINE equals the 'line' default of the ptype column. The other ptype values have no
     * counterpart in the schema.
     */
    public static final String P_TYPE_LINE = "line";
    public static final String P_TYPE_MARKER = "p";
    public static final String P_TYPE_QIAN = "qian";
    public static final String P_TYPE_BAI = "bai";
    public static final String P_TYPE_START = "start";
    public static final String P_TYPE_END = "end";
    public static final String P_TYPE_LINE_START = "line_s";
    public static final String P_TYPE_LINE_END = "line_e";
    public static final String COLUMN_TIME = "time";
    public static final String COLUMN_LAT = "lat";
    public static final String COLUMN_LON = "lon";
    public static final String COLUMN_ALT = "alt";
    public static final String COLUMN_SPEED = "speed";
    /**
     * The stored names differ from the Java-side names: lineId pairs with mid and imgs with
     * photoPath.
     */
    public static final String COLUMN_LINE_ID = "mid";
    public static final String COLUMN_CONTENT = "content";
    public static final String COLUMN_PTYPE = "ptype";
    public static final String COLUMN_IMGS = "photoPath";
    public static final String COLUMN_HIDE = "hide";
    public static final String COLUMN_MARKER_STYLE = "markerStyle";
    public static final String COLUMN_DESC = "desc";
    public static final String COLUMN_DESC2 = "desc2";
    public static final String COLUMN_DESC3 = "desc3";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_UUID = "uuid";
    public static final String COLUMN_IS_BACKUP = "is_backup";
    public static final String COLUMN_BACKUP_TIME = "backup_time";
    /**
     * Must equal the table name created and validated in LineDatabase_Impl.
     */
    public static final String TABLE_NAME = "trace_item";
    /**
     * Public, and also reachable through getId and setId. It stays 0 until set.
     */
    public long id;
    /**
     * Stays 0 until setLineId is called.
     */
    private long lineId = 0;
    /**
     * time starts at its column's default, so a point built without one (imported from KML, PLT,
     * SHP or a GPX without times) is still stored with a time; a GPX export writes no time for it.
     */
    private String time = "0000-00-00 00:00:00", uuid,
            backupTime, imgs, name;
    /**
     * Primitive, so it reads 0 rather than null when never set.
     */
    private float speed;
    private double alt;
    private double lon;
    private double lat;
    private String desc;
    private String desc2;
    private String desc3;
    /**
     * Starts false, matching the hide column's default of 0.
     */
    private boolean hide = false;
    /**
     * Left null until set. Unlike time, it gets no starting value here.
     */
    private String ptype;
    private int markerStyle;
    /**
     * Kept apart from backupTime. Each is set on its own, and nothing here keeps them in step.
     */
    private boolean backuped;

    public boolean isBackuped() {
        return this.backuped;
    }

    public void setBackuped(boolean backuped) {
        this.backuped = backuped;
    }

    public String getBackupTime() {
        return this.backupTime;
    }

    public void setBackupTime(String backupTime) {
        this.backupTime = backupTime;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getLineId() {
        return this.lineId;
    }

    public void setLineId(long lineId) {
        this.lineId = lineId;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public double getLat() {
        return this.lat;
    }

    /**
     * The value is stored as given, with no range check on latitude or longitude.
     */
    public void setLat(double latitude) {
        this.lat = latitude;
    }

    public double getLon() {
        return this.lon;
    }

    public void setLon(double longitude) {
        this.lon = longitude;
    }

    public double getAlt() {
        return this.alt;
    }

    public void setAlt(double altiude) {
        this.alt = altiude;
    }

    public float getSpeed() {
        return this.speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public String getName() {
        return this.name;
    }

    /**
     * name has no matching entry in the COLUMN_ constants above.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getPtype() {
        return this.ptype;
    }

    public void setPtype(String ptype) {
        this.ptype = ptype;
    }

    public String getImgs() {
        return this.imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public int getMarkerStyle() {
        return this.markerStyle;
    }

    public void setMarkerStyle(int markerStyle) {
        this.markerStyle = markerStyle;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUuid() {
        return this.uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public boolean isHide() {
        return this.hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public String getDesc2() {
        return this.desc2;
    }

    public void setDesc2(String desc2) {
        this.desc2 = desc2;
    }

    public String getDesc3() {
        return this.desc3;
    }

    public void setDesc3(String desc3) {
        this.desc3 = desc3;
    }

    // Raw SQL that creates the point table and its indexes
    public static final String sql_create_location_table2 =
        "create table IF NOT EXISTS trace_item" +
            "(" +
            "id integer primary key autoincrement," +
            "mid integer not null," +
            "time varchar(100) not null," +
            "lat varchar(100) not null," +
            "lon varchar(100) not null," +
            "alt varchar(100) not null," +
            "speed decimal DEFAULT (0)," +
            "content varchar(100)," +
            "ptype varchar(100) not null," +
            "photoPath varchar(100),"+
            "markerStyle integer DEFAULT (0)," +
            "[desc] varchar(1000)" +
            "); " +
            "CREATE INDEX MAIN.[index_mid] On [trace_item] ([mid] ASC);" +
            "CREATE INDEX MAIN.[i_ti_ptype] On [trace_item] ([ptype] ASC);";
}
