package com.lib.comm.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity for the marker_icon table. The COLUMN_ constants name its columns in the
 * annotations, so changing a constant renames that column in the schema.
 */
@Entity(tableName = "marker_icon")
public class MarkerIcon {
    public static final String TABLE_NAME = "marker_icon";

    public static final String COLUMN_ID = "id";
    public static final String COLUMN_USER_ID = "user_id";
    /**
     * These two column names are camel case, unlike the snake-case rest, and queries must use them
     * exactly as written.
     */
    public static final String COLUMN_ANCHOR_U = "anchorU";
    public static final String COLUMN_ANCHOR_V = "anchorV";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_MARKER_STYLE = "marker_style";
    public static final String COLUMN_TINT = "tint";
    public static final String COLUMN_TINT_COLOR = "tint_color";
    public static final String COLUMN_WEIGHT = "weight";

    /**
     * 0 means the row is not yet stored: inserting with id 0 lets SQLite assign the rowid.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;

    /**
     * Stays 0 until set, so selectByUserId(0) also returns icons whose user was never set.
     */
    @ColumnInfo(name = COLUMN_USER_ID)
    private long userId = 0;

    @ColumnInfo(name = COLUMN_ANCHOR_U)
    private double anchorU;

    @ColumnInfo(name = COLUMN_ANCHOR_V)
    private double anchorV;

    @ColumnInfo(name = COLUMN_NAME)
    private String name;

    @ColumnInfo(name = COLUMN_MARKER_STYLE)
    private int markerStyle = 0;

    @ColumnInfo(name = COLUMN_TINT_COLOR)
    private String tintColor;

    /**
     * Room stores this as an integer, 1 or 0.
     */
    @ColumnInfo(name = COLUMN_TINT)
    private boolean tint;

    /**
     * selectByMarkerStyle and selectByUserId order by this value, highest first.
     */
    @ColumnInfo(name = COLUMN_WEIGHT)
    private int weight = 0;

    /**
     * Getter method for id.
     *
     * @return returns value represented by this attribute.
     */
    public long getId() {
        return id;
    }

    /**
     * Setter method for id.
     *
     * @param id the value to be set to the attribute. Type id: the.
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * Getter method for userId.
     *
     * @return returns value represented by this attribute.
     */
    public long getUserId() {
        return userId;
    }

    /**
     * Setter method for userId.
     *
     * @param userId the value to be set to the attribute. Type userId: the.
     */
    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Getter method for anchorU.
     *
     * @return returns value represented by this attribute.
     */
    public double getAnchorU() {
        return anchorU;
    }

    /**
     * Setter method for anchorU.
     *
     * @param anchorU the value to be set to the attribute. Type anchorU: the.
     */
    public void setAnchorU(double anchorU) {
        this.anchorU = anchorU;
    }

    /**
     * Getter method for anchorV.
     *
     * @return returns value represented by this attribute.
     */
    public double getAnchorV() {
        return anchorV;
    }

    /**
     * Setter method for anchorV.
     *
     * @param anchorV the value to be set to the attribute. Type anchorV: the.
     */
    public void setAnchorV(double anchorV) {
        this.anchorV = anchorV;
    }

    /**
     * Getter method for name.
     *
     * @return returns value represented by this attribute.
     */

    public String getName() {
        return name;
    }

    /**
     * Setter method for name.
     *
     * @param name the value to be set to the attribute. Type name: the.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Getter method for markerStyle.
     *
     * @return returns value represented by this attribute.
     */
    public int getMarkerStyle() {
        return markerStyle;
    }

    /**
     * Setter method for markerStyle.
     *
     * @param markerStyle the value to be set to the attribute. Type markerStyle: the.
     */
    public void setMarkerStyle(int markerStyle) {
        this.markerStyle = markerStyle;
    }

    /**
     * Getter method for tintColor.
     *
     * @return returns value represented by this attribute.
     */
    public String getTintColor() {
        return tintColor;
    }

    /**
     * Setter method for tintColor.
     *
     * @param tintColor the value to be set to the attribute. Type tintColor: the.
     */
    public void setTintColor(String tintColor) {
        this.tintColor = tintColor;
    }

    /**
     * Getter method for tint.
     *
     * @return returns value represented by this attribute.
     */
    public boolean isTint() {
        return tint;
    }

    /**
     * Setter method for tint.
     *
     * @param tint the value to be set to the attribute. Type tint: the.
     */
    public void setTint(boolean tint) {
        this.tint = tint;
    }

    /**
     * Getter method for weight.
     *
     * @return returns value represented by this attribute.
     */
    public int getWeight() {
        return weight;
    }

    /**
     * Setter method for weight.
     *
     * @param weight the value to be set to the attribute. Type weight: the.
     */
    public void setWeight(int weight) {
        this.weight = weight;
    }
}
