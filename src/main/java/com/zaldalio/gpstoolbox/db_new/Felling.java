/*
 * Persists one felling record as a row of the fell table through Room, with the column names held
 * in the COLUMN_* constants so the DAO queries and the mapped fields agree. Only the @PrimaryKey
 * id and the fields marked @ColumnInfo are stored. The fields marked @Ignore (cfad, ufg, aac,
 * number, forNum, species, lon, lan, alt) live only on the object and come back at their defaults
 * after a round trip through FellingDao. Rows are read back by building an empty instance and
 * filling it through the setters, while id is written directly as a public field.
 */
package com.zaldalio.gpstoolbox.db_new;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * 采伐作业记录实体
 */
@Entity(tableName = Felling.TABLE_NAME)
public class Felling {
    public static final String TABLE_NAME = "fell";
    public static final String COLUMN_SAVE_TIME = "saveTime";
    public static final String COLUMN_BACKUP_TIME = "backup_time";
    public static final String COLUMN_DESC = "desc";
    public static final String COLUMN_SAW_NUM = "saw_number";
    public static final String COLUMN_UUID = "uuid";
    public static final String COLUMN_FOUND = "found";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_AIDE = "aide";
    public static final String COLUMN_FELLER = "feller";
    /**
     * Maps the visible field to the column visible; FellingDao's hide and list queries spell out
     * visible literally, so changing this value also means changing those queries.
     */
    public static final String COLUMN_VISIABLE = "visible";
    public static final String COLUMN_FORESTRY_ID = "fid";
    /**
     * The imgs field is stored in the column named memo, so anyone reading the raw table finds the
     * image data under memo.
     */
    public static final String COLUMN_IMGS = "memo";

    /**
     * 主键
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    /**
     * 是否可见
     */
    @ColumnInfo(name = COLUMN_VISIABLE)
    private boolean visible = true;
    /**
     * 采伐保存时间
     */
    @ColumnInfo(name = COLUMN_SAVE_TIME)
    private String time;
    /**
     * 采伐备注
     */
    @ColumnInfo(name = COLUMN_DESC)
    private String desc;
    /**
     * 锯号
     */
    @ColumnInfo(name = COLUMN_SAW_NUM)
    private String sawNumber;
    /**
     * 伐
     */
    @ColumnInfo(name = COLUMN_FELLER)
    private String feller;
    /**
     * 打枝
     */
    @ColumnInfo(name = COLUMN_AIDE)
    private String aide;
    /**
     * 发现
     */
    @ColumnInfo(name = COLUMN_FOUND)
    private String found;
    @Ignore
    private String cfad;
    @Ignore
    private String ufg;
    @Ignore
    private String aac;
    /**
     * 判断是否是母树
     */
    @Ignore
    private int number;
    /**
     * 丰歉
     */
    @Ignore
    private int forNum;
    /**
     * 树种
     */
    @Ignore
    private String species;
    /**
     * uuid
     */
    @ColumnInfo(name = COLUMN_UUID)
    private String uuid;
    /**
     * 外键 森林 id
     */
    @ColumnInfo(name = COLUMN_FORESTRY_ID)
    private long fid;
    /**
     * 图片
     */
    @ColumnInfo(name = COLUMN_IMGS)
    private String imgs;
    /**
     * 经
     */
    @Ignore
    private double lon;
    /**
     * 纬
     */
    @Ignore
    private double lan;
    /**
     * 海拔
     */
    @Ignore
    private double alt;

    /**
     * 备份时间
     */
    @ColumnInfo(name = COLUMN_BACKUP_TIME)
    private String backupTime;

    /**
     * No-arg constructor the DAO uses to build each row before filling it with setters; visible
     * starts true until the stored value is set.
     */
    public Felling() {
    }

    public long getId() {
        return id;
    }

    /**
     * An id of 0, the default, lets the database assign a new key on insert; any other value is
     * inserted as given and aborts if that key already exists, and for update it picks the row to
     * change.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public long getFid() {
        return fid;
    }

    public void setFid(long fid) {
        this.fid = fid;
    }

    public String getSawNumber() {
        return sawNumber;
    }

    public void setSawNumber(String sawNumber) {
        this.sawNumber = sawNumber;
    }

    public String getAide() {
        return aide;
    }

    public void setAide(String aide) {
        this.aide = aide;
    }

    public String getFound() {
        return found;
    }

    public void setFound(String found) {
        this.found = found;
    }

    public String getBackupTime() {
        return backupTime;
    }

    public void setBackupTime(String backupTime) {
        this.backupTime = backupTime;
    }

    public String getCfad() {
        return cfad;
    }

    public void setCfad(String cfad) {
        this.cfad = cfad;
    }

    public String getUfg() {
        return ufg;
    }

    public void setUfg(String ufg) {
        this.ufg = ufg;
    }

    public String getAac() {
        return aac;
    }

    public void setAac(String aac) {
        this.aac = aac;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getForNum() {
        return forNum;
    }

    public void setForNum(int forNum) {
        this.forNum = forNum;
    }

    public String getSpecies() {
        return species;
    }

    public void setSpecies(String species) {
        this.species = species;
    }

    public String getFeller() {
        return feller;
    }

    public void setFeller(String feller) {
        this.feller = feller;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    /**
     * True by default, so a new record is listed by selectAll unless it is hidden through
     * setVisible(false) or FellingDao.update(0, id).
     */
    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getLan() {
        return lan;
    }

    public void setLan(double lan) {
        this.lan = lan;
    }

    public double getAlt() {
        return alt;
    }

    public void setAlt(double alt) {
        this.alt = alt;
    }

    @Override
    public String toString() {
        // Includes the descriptive and @Ignore fields but leaves out id, uuid, fid, imgs, visible,
        // backupTime and the coordinates.
        return "Felling{" +
                "time='" + time + '\'' +
                ", desc='" + desc + '\'' +
                ", sawNumber='" + sawNumber + '\'' +
                ", feller='" + feller + '\'' +
                ", aide='" + aide + '\'' +
                ", found='" + found + '\'' +
                ", cfad='" + cfad + '\'' +
                ", ufg='" + ufg + '\'' +
                ", aac='" + aac + '\'' +
                ", number=" + number +
                ", forNum=" + forNum +
                ", species='" + species + '\'' +
                '}';
    }
}
