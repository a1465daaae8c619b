/*
 * Room entity for the t_vnet_point_item table: each row belongs to a main record through c_mid and
 * holds a QR code text and a list of image names. addImg appends names into one
 * semicolon-separated string kept in the imgs column.
 */
package com.zaldalio.gpstoolbox.db_new;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = VnetPointItem.TABLE_NAME)
public class VnetPointItem {
    public static final String TABLE_NAME = "t_vnet_point_item";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_MAIN_ID = "c_mid";
    public static final String COLUMN_QR_CODE = "c_qrcode";
    public static final String COLUMN_IMGS = "imgs";

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    public long id;
    /**
     * The main record this item belongs to; the item DAO selects and deletes by this value.
     */
    @ColumnInfo(name = COLUMN_MAIN_ID)
    public long mid;
    @ColumnInfo(name = COLUMN_QR_CODE)
    private String qrcode;
    @ColumnInfo(name = COLUMN_IMGS)
    private String imgs;

    /**
     * Starting from null, addImg("a") then addImg("b") leaves imgs as "a;b"; if imgs starts as an
     * empty string, the result begins with a semicolon instead.
     */
    public void addImg(String name){
        if(imgs==null){
            imgs = name;
        }else{
            imgs += ";"+name;
        }
    }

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

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }
}
