/*
 * Describes one forestry survey point stored as a Room row in the `point` table. A row holds a
 * position, display flags, text timestamps, a parent folder referenced by uuid, and tree data such
 * as species, height and diameter. The COLUMN_ constants supply the @ColumnInfo names and the
 * column names used in queries, and several differ from their field names. getArea derives a value
 * from height and diameter on first read and then keeps it in the area field.
 */
package com.zaldalio.gpstoolbox.db_new;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.zaldalio.gpstoolbox.constants.Constants;
import com.zaldalio.gpstoolbox.utils.StringTools;

/**
 * 林业:点位
 */

@Entity(tableName = "point")
public class ForestryPoint {

	/**
	 * These strings are the actual column names; changing one renames the stored column for the
	 * whole table.
	 */
	public static final String TABLE_NAME = "point";
	public static final String COLUMN_ID = "id";
	public static final String COLUMN_UUID = "uuid";
	public static final String COLUMN_LAT = "lat";
	public static final String COLUMN_LON = "lon";
	public static final String COLUMN_ALT = "alt";
	/**
	 * The constant name reads VISIABLE, but the column it names is `visible`.
	 */
	public static final String COLUMN_VISIABLE = "visible";
	public static final String COLUMN_MARKER_STYLE = "markerStyle";
	public static final String COLUMN_SAVE_TIME = "saveTime";
	public static final String COLUMN_DESC = "desc";
	/**
	 * The imgs field is stored in the column named `memo`.
	 */
	public static final String COLUMN_IMGS = "memo";
	public static final String COLUMN_FOLDER_UUID = "folder_uuid";
	public static final String COLUMN_CFAD = "cfad";
	public static final String COLUMN_UFG = "ufg";
	public static final String COLUMN_AAC = "aac";
	public static final String COLUMN_NUMBER = "number";
	/**
	 * forNum is stored as `f_number`, the column that ForestryPointDao.hasFnum compares.
	 */
	public static final String COLUMN_FOR_NUMBER = "f_number";
	public static final String COLUMN_SPECIES = "species";
	public static final String COLUMN_HEIGHT = "height";
	public static final String COLUMN_DIAM = "diam";
	public static final String COLUMN_STATUS = "status";
	public static final String COLUMN_BACKUP_TIME = "backup_time";

	/**
	 * With autoGenerate, a point inserted with id 0 gets its id from SQLite.
	 */
	@PrimaryKey(autoGenerate = true)
	@ColumnInfo(name = COLUMN_ID)
	public long id;//自增

	@ColumnInfo(name = COLUMN_UUID)
	private String uuid;

	@ColumnInfo(name = COLUMN_LAT)
	private double lat;
	@ColumnInfo(name = COLUMN_LON)
	private double lon;
	@ColumnInfo(name = COLUMN_ALT)
	private double alt;

	@ColumnInfo(name = COLUMN_VISIABLE)
	private boolean visible = true;  //是否可见或隐藏

	@ColumnInfo(name = COLUMN_MARKER_STYLE)
	private int markerStyle;//marker样式

	@ColumnInfo(name = COLUMN_SAVE_TIME)
	private String time;//点存储时间

	@ColumnInfo(name = COLUMN_DESC)
	private String desc;  //备注信息

	@ColumnInfo(name = COLUMN_IMGS)
	private String imgs;//图片信息

	@ColumnInfo(name = COLUMN_FOLDER_UUID)
	private String folderUuid;//父目录uuid

	@ColumnInfo(name = COLUMN_STATUS)
	private boolean status = false;

	@ColumnInfo(name = COLUMN_BACKUP_TIME)
	private String backupTime;

	//测量面积参数
	private double area;

	//林业独有属性
	@ColumnInfo(name = COLUMN_CFAD) //小地名
	private String cfad;

	@ColumnInfo(name = COLUMN_UFG) //大地名
	private String ufg;

	@ColumnInfo(name = COLUMN_AAC)
	private String aac;

	@ColumnInfo(name = COLUMN_NUMBER)
	private int number;

	@ColumnInfo(name = COLUMN_FOR_NUMBER)
	private int forNum;

	@ColumnInfo(name = COLUMN_SPECIES)
	private String species;

	@ColumnInfo(name = COLUMN_HEIGHT) //树高
	private double height;

	@ColumnInfo(name = COLUMN_DIAM) //直径
	private double diam;

	public double getArea() {
		// A value of 0 means not yet derived. For example, height 12 and diam 0.3 give 3.6 times
		// FORESTRY_AREA_PARM, which then passes through StringTools.nround with 4. Once area is
		// nonzero, later height or diam changes do not affect it unless setArea(0) is called
		// first. If either factor is 0, the product stays 0 and is recomputed on every call.
		if(0 == area){
			area = getHeight() * getDiam() * Constants.FORESTRY_AREA_PARM;
			area = StringTools.nround(area,4);
		}
		return area;
	}

	public void setArea(double area) {
		// Setting 0 makes the next getArea derive the value again from height and diam.
		this.area = area;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getImgs() {
		return imgs;
	}

	public void setImgs(String imgs) {
		this.imgs = imgs;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public int getMarkerStyle() {
		return markerStyle;
	}

	public void setMarkerStyle(int markerStyle) {
		this.markerStyle = markerStyle;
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

	public String getFolderUuid() {
		return folderUuid;
	}

	public void setFolderUuid(String folderUuid) {
		this.folderUuid = folderUuid;
	}

	public double getLat() {
		return lat;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public double getLon() {
		return lon;
	}

	public void setLon(double lon) {
		this.lon = lon;
	}

	public double getAlt() {
		return alt;
	}

	public void setAlt(double alt) {
		this.alt = alt;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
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

	public double getHeight() {
		return height;
	}

	public void setHeight(double height) {
		this.height = height;
	}

	public double getDiam() {
		return diam;
	}

	public void setDiam(double diam) {
		this.diam = diam;
	}

	public boolean isStatus() {
		return status;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	public String getBackupTime() {
		return backupTime;
	}

	public void setBackupTime(String backupTime) {
		this.backupTime = backupTime;
	}

	@Override
	public String toString() {
		// Includes only time, desc and the forestry fields; id, uuid, coordinates and flags are
		// left out.
		final StringBuilder sb = new StringBuilder("ForestryPoint{");
		sb.append("time='").append(time).append('\'');
		sb.append(", desc='").append(desc).append('\'');
		sb.append(", cfad='").append(cfad).append('\'');
		sb.append(", ufg='").append(ufg).append('\'');
		sb.append(", aac='").append(aac).append('\'');
		sb.append(", number=").append(number);
		sb.append(", forNum=").append(forNum);
		sb.append(", species='").append(species).append('\'');
		sb.append('}');
		return sb.toString();
	}
}
