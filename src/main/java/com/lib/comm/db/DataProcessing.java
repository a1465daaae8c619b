package com.lib.comm.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Changing TABLE_NAME changes both this table's name and every DataProcessingDao query, since both
 * read the constant.
 */
@Entity(tableName = DataProcessing.TABLE_NAME)
public class DataProcessing {

    public static final String TABLE_NAME = "data_processing";
    /**
     * COLUMN_ID and COLUMN_MID match the id and mid fields, which DataProcessingDao filters on by
     * those literal names.
     */
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_MID = "mid";
    public static final String COLUMN_LOCAL_EXPORT = "local_export"; //地方管道出
    public static final String COLUMN_LOCAL_IMPORT = "local_import"; //地方管道进
    public static final String COLUMN_ELECTRIC_EXPORT = "electric_export"; //电力管道出
    public static final String COLUMN_ELECTRIC_IMPORT = "electric_import"; //电力管道进
    public static final String COLUMN_RAILWAY_EXPORT = "railway_export"; //铁路管道出
    public static final String COLUMN_RAILWAY_IMPORT = "railway_import"; //铁路管道进
    public static final String COLUMN_COMMUNICATION_EXPORT = "communication_export"; //通信管道出
    public static final String COLUMN_COMMUNICATION_IMPORT = "communication_import"; //通信管道进
    public static final String COLUMN_HIGHWAY_EXPORT = "highway_export"; //高速管道出
    public static final String COLUMN_HIGHWAY_IMPORT = "highway_import"; //高速管道进
    public static final String COLUMN_GAS_EXPORT = "gas_export"; //燃气管道出
    public static final String COLUMN_GAS_IMPORT = "gas_import"; //燃气管道进

    /**
     * With autoGenerate, an id of 0 counts as unset on insert and the database assigns the key;
     * the new value comes back from DataProcessingDao.insert.
     */
    @PrimaryKey(autoGenerate = true)
    public long id; //自增id

    public long getId() {
        return id;
    }

    /**
     * The id set here is what DataProcessingDao.update matches on, so an object meant for update
     * must carry an id returned from insert or read back by a select.
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * Second lookup key: DataProcessingDao deletes and selects by it, and nothing in this class
     * keeps it unique.
     */
    private long mid;
    /**
     * Count fields start at 0 on a new object, so any count not set before insert is stored as 0.
     */
    private int localExport; //地方管道出
    private int localImport; //地方管道进
    private int electricExport; //电力管道出
    private int electricImport; //电力管道进
    private int railwayExport; //铁路管道出
    private int railwayImport; //铁路管道进
    private int communicationExport; //通信管道出
    private int communicationImport; //通信管道进
    private int highwayExport; //高速管道出
    private int highwayImport; //高速管道进
    private int gasExport; //燃气管道出
    private int gasImport; //燃气管道进

    public long getMid() {
        return mid;
    }

    public void setMid(long mid) {
        this.mid = mid;
    }

    public int getLocalExport() {
        return localExport;
    }

    public void setLocalExport(int localExport) {
        this.localExport = localExport;
    }

    public int getElectricExport() {
        return electricExport;
    }

    public void setElectricExport(int electricExport) {
        this.electricExport = electricExport;
    }

    public int getRailwayExport() {
        return railwayExport;
    }

    public void setRailwayExport(int railwayExport) {
        this.railwayExport = railwayExport;
    }

    public int getCommunicationExport() {
        return communicationExport;
    }

    public void setCommunicationExport(int communicationExport) {
        this.communicationExport = communicationExport;
    }

    public int getHighwayExport() {
        return highwayExport;
    }

    public void setHighwayExport(int highwayExport) {
        this.highwayExport = highwayExport;
    }

    public int getLocalImport() {
        return localImport;
    }

    public void setLocalImport(int localImport) {
        this.localImport = localImport;
    }

    public int getElectricImport() {
        return electricImport;
    }

    public void setElectricImport(int electricImport) {
        this.electricImport = electricImport;
    }

    public int getRailwayImport() {
        return railwayImport;
    }

    public void setRailwayImport(int railwayImport) {
        this.railwayImport = railwayImport;
    }

    public int getCommunicationImport() {
        return communicationImport;
    }

    public void setCommunicationImport(int communicationImport) {
        this.communicationImport = communicationImport;
    }

    public int getHighwayImport() {
        return highwayImport;
    }

    public void setHighwayImport(int highwayImport) {
        this.highwayImport = highwayImport;
    }

    public int getGasExport() {
        return gasExport;
    }

    public void setGasExport(int gasExport) {
        this.gasExport = gasExport;
    }

    public int getGasImport() {
        return gasImport;
    }

    public void setGasImport(int gasImport) {
        this.gasImport = gasImport;
    }
}
