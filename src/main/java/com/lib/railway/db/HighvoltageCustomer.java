/*
 * Maps one row of t_customer for Room: a customer linked to a site by site_id, with a name, a
 * customer number and a photo field. Room reaches the private fields through the getters and
 * setters named after them.
 */
package com.lib.railway.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A high-voltage customer recorded at a site.
 */
@Entity(tableName = HighvoltageCustomer.TABLE_NAME)
public class HighvoltageCustomer {
    public static final String TABLE_NAME = "t_customer";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_SITE_ID = "site_id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_NUMBER = "number";
    public static final String COLUMN_PHOTO_CUSTOMER = "photo_customer";

    /**
     * An id of 0 marks an unsaved customer; autoGenerate lets SQLite assign the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    public long id;

    @ColumnInfo(name = COLUMN_SITE_ID)
    private long siteId;

    @ColumnInfo(name = COLUMN_NAME)
    private String name;

    /**
     * The field is customerNumber but the column is number, so queries must use the column name.
     */
    @ColumnInfo(name = COLUMN_NUMBER)
    private String customerNumber;

    @ColumnInfo(name = COLUMN_PHOTO_CUSTOMER)
    private String photoCustomer;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getSiteId() {
        return siteId;
    }

    public void setSiteId(long siteId) {
        this.siteId = siteId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public String getPhotoCustomer() {
        return photoCustomer;
    }

    public void setPhotoCustomer(String photoCustomer) {
        this.photoCustomer = photoCustomer;
    }
}
