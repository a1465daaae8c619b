package com.lib.highvoltage.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The voltage level of a distribution line (a row per t_line line).
 */
@Entity(tableName = ProductTransLine.TABLE_NAME)
public class ProductTransLine {
    public static final String TABLE_NAME = "t_product_line";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_LINE_ID = "line_id";
    public static final String COLUMN_VOLTAGE_LEVEL = "voltage_level";

    /**
     * Inserting with id 0 lets SQLite assign the key; any other value is stored as given.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    public long id;

    @ColumnInfo(name = COLUMN_LINE_ID)
    private long lineId;

    /**
     * Stored as a plain int, with no range check here.
     */
    @ColumnInfo(name = COLUMN_VOLTAGE_LEVEL)
    private int voltageLevel;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getLineId() {
        return lineId;
    }

    public void setLineId(long lineId) {
        this.lineId = lineId;
    }

    public int getVoltageLevel() {
        return voltageLevel;
    }

    public void setVoltageLevel(int voltageLevel) {
        this.voltageLevel = voltageLevel;
    }
}
