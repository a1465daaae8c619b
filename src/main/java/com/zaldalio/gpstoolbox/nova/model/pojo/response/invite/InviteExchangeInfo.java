/*
 * Describes one goods item that can be exchanged for integral, made Parcelable so it can be passed
 * between Android components. A Parcel carries no field names. The Parcel constructor and
 * writeToParcel must therefore handle the same eleven fields in the same order, each with the
 * matching int or string call. CREATOR is the static hook Android uses to rebuild the object. The
 * only constructor is the protected Parcel one, so the class offers no public way to build an
 * instance from separate values.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.response.invite;

import android.os.Parcel;
import android.os.Parcelable;

public class InviteExchangeInfo implements Parcelable {

    private int id;

    private String goods_title;

    private String goods_img;

    private String goods_icon;

    private String goods_content;

    private int goods_exchange_integral;

    private int goods_exchange_vale;

    private int goods_counts;

    private int goods_stock;

    private int goods_status;

    private String create_at;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A new field has to be added
     * at the same position in both methods, or every later value shifts into the wrong field; for
     * example, an int read where a string was written would misread the rest of the parcel.
     */
    protected InviteExchangeInfo(Parcel in) {
        id = in.readInt();
        goods_title = in.readString();
        goods_img = in.readString();
        goods_icon = in.readString();
        goods_content = in.readString();
        goods_exchange_integral = in.readInt();
        goods_exchange_vale = in.readInt();
        goods_counts = in.readInt();
        goods_stock = in.readInt();
        goods_status = in.readInt();
        create_at = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getGoods_title() {
        return goods_title;
    }


    public String getGoods_img() {
        return goods_img;
    }

    public String getGoods_icon() {
        return goods_icon;
    }

    public String getGoods_content() {
        return goods_content;
    }


    public int getGoods_exchange_integral() {
        return goods_exchange_integral;
    }

    public int getGoods_exchange_vale() {
        return goods_exchange_vale;
    }

    public int getGoods_counts() {
        return goods_counts;
    }

    public int getGoods_stock() {
        return goods_stock;
    }

    public int getGoods_status() {
        return goods_status;
    }

    public String getCreate_at() {
        return create_at;
    }

    /**
     * Writes id first and create_at last, with five strings and six ints interleaved. The flags
     * argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(goods_title);
        dest.writeString(goods_img);
        dest.writeString(goods_icon);
        dest.writeString(goods_content);
        dest.writeInt(goods_exchange_integral);
        dest.writeInt(goods_exchange_vale);
        dest.writeInt(goods_counts);
        dest.writeInt(goods_stock);
        dest.writeInt(goods_status);
        dest.writeString(create_at);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field when it unparcels the class.
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of nulls
     * of the given size.
     */
    public static final Creator<InviteExchangeInfo> CREATOR = new Creator<InviteExchangeInfo>() {
        @Override
        public InviteExchangeInfo createFromParcel(Parcel in) {
            return new InviteExchangeInfo(in);
        }

        @Override
        public InviteExchangeInfo[] newArray(int size) {
            return new InviteExchangeInfo[size];
        }
    };
}
