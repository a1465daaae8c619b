/*
 * Room entity for one set of record counts, one int per kind of record, tied to a Main row through
 * mid. A new object starts with every count at 0 and id 0.
 */
package com.lib.comm.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity for the data_count table: how many records of each kind the user holds, one row for
 * each Main day (mid).
 */
@Entity(tableName = DataCount.TABLE_NAME)
public class DataCount {

    public static final String TABLE_NAME = "data_count";
    public static final String COLUMN_ID = "id";
    /**
     * Column name used in queries that match on mid.
     */
    public static final String COLUMN_MID = "mid";

    /**
     * Left at 0 on a new object so the insert lets SQLite assign the id.
     */
    @PrimaryKey(autoGenerate = true)
    public long id; //自增id

    /**
     * Id of the Main row this count belongs to. The entity declares no foreign key or unique index
     * on it, so deleting a Main row leaves its counts until deleteByMid is called, and nothing
     * stops two rows from sharing a mid.
     */
    private long mid;
    private int site; //站址
    private int line; //连接线
    private int area; //面
    /**
     * Stored as measure_line; every other field keeps its Java name as its column name.
     */
    @ColumnInfo(name = "measure_line")
    private int measureLine; //测量线
    private int electric; //电力
    private int railway; //铁路
    private int communication; //通信
    private int municipal; //市政
    private int highway; //公路
    private int gas; //燃气

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getMid() {
        return mid;
    }

    public void setMid(long mid) {
        this.mid = mid;
    }

    public int getSite() {
        return site;
    }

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

    public int getCommunication() {
        return communication;
    }

    public void setCommunication(int communication) {
        this.communication = communication;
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

    public int getGas() {
        return gas;
    }

    public void setGas(int gas) {
        this.gas = gas;
    }
}
