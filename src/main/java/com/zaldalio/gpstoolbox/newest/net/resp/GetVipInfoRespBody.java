/*
 * Carries a VIP plan's details and can be passed between Android components as a Parcelable.
 * Limits and prices such as cloud_storage, point_num, files_num and amount are kept as strings
 * exactly as received, with no parsing here. The Parcel constructor must read each field with the
 * same type and in the same order that writeToParcel writes it. getVipLevel gives the plan's
 * numeric rank from its name.
 */
package com.zaldalio.gpstoolbox.newest.net.resp;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class GetVipInfoRespBody  implements Parcelable {

    private int id;
    private String vip_name;
    /**
     * Kept as text, so a caller must parse these values before comparing or adding them.
     */
    private String cloud_storage;
    private String point_num;
    private String files_num;
    private String amount;
    private String create_at;
    private int create_by;
    private String update_at;
    private int update_by;
    private String monthly_amount;
    private int first_give_day;
    private int invite_give_integral;

    /**
     * Uses the same name-to-level mapping as CheckAppAdsRespBody.VipsBean. "VIP1" to "VIP5" give 1
     * to 5, while null, empty or anything else, such as "VIP6" or "vip1", gives 0.
     */
    public int getVipLevel(){
        if (TextUtils.isEmpty(vip_name))return 0;
        switch (vip_name){
            default:
                return 0;
            case "VIP1":
                return 1;
            case "VIP2":
                return 2;
            case "VIP3":
                return 3;
            case "VIP4":
                return 4;
            case "VIP5":
                return 5;
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVip_name() {
        return vip_name;
    }

    public void setVip_name(String vip_name) {
        this.vip_name = vip_name;
    }

    public String getCloud_storage() {
        return cloud_storage;
    }

    public void setCloud_storage(String cloud_storage) {
        this.cloud_storage = cloud_storage;
    }

    public String getPoint_num() {
        return point_num;
    }

    public void setPoint_num(String point_num) {
        this.point_num = point_num;
    }

    public String getFiles_num() {
        return files_num;
    }

    public void setFiles_num(String files_num) {
        this.files_num = files_num;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public int getCreate_by() {
        return create_by;
    }

    public void setCreate_by(int create_by) {
        this.create_by = create_by;
    }

    public String getUpdate_at() {
        return update_at;
    }

    public void setUpdate_at(String update_at) {
        this.update_at = update_at;
    }

    public int getUpdate_by() {
        return update_by;
    }

    public void setUpdate_by(int update_by) {
        this.update_by = update_by;
    }

    /**
     * Android uses this to rebuild instances from a Parcel through the protected constructor.
     */
    public static final Creator<GetVipInfoRespBody> CREATOR = new Creator<GetVipInfoRespBody>() {
        @Override
        public GetVipInfoRespBody createFromParcel(Parcel source) {
            return new GetVipInfoRespBody(source);
        }

        @Override
        public GetVipInfoRespBody[] newArray(int size) {
            return new GetVipInfoRespBody[size];
        }
    };

    /**
     * Leaves every field at its default, so getVipLevel returns 0 until vip_name is set.
     */
    public GetVipInfoRespBody() {
    }

    public String getMonthly_amount() {
        return monthly_amount;
    }

    public void setMonthly_amount(String monthly_amount) {
        this.monthly_amount = monthly_amount;
    }

    public int getFirst_give_day() {
        return first_give_day;
    }

    public void setFirst_give_day(int first_give_day) {
        this.first_give_day = first_give_day;
    }

    public int getInvite_give_integral() {
        return invite_give_integral;
    }

    public void setInvite_give_integral(int invite_give_integral) {
        this.invite_give_integral = invite_give_integral;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes all thirteen fields, mixing ints and strings, in the order the Parcel constructor
        // reads them back.
        dest.writeInt(this.id);
        dest.writeString(this.vip_name);
        dest.writeString(this.cloud_storage);
        dest.writeString(this.point_num);
        dest.writeString(this.files_num);
        dest.writeString(this.amount);
        dest.writeString(this.create_at);
        dest.writeInt(this.create_by);
        dest.writeString(this.update_at);
        dest.writeInt(this.update_by);
        dest.writeString(this.monthly_amount);
        dest.writeInt(this.first_give_day);
        dest.writeInt(this.invite_give_integral);
    }

    /**
     * Must mirror writeToParcel. For example, if a new int field is written after
     * invite_give_integral, it must also be read last here, or every later read shifts to the
     * wrong field.
     */
    protected GetVipInfoRespBody(Parcel in) {
        this.id = in.readInt();
        this.vip_name = in.readString();
        this.cloud_storage = in.readString();
        this.point_num = in.readString();
        this.files_num = in.readString();
        this.amount = in.readString();
        this.create_at = in.readString();
        this.create_by = in.readInt();
        this.update_at = in.readString();
        this.update_by = in.readInt();
        this.monthly_amount = in.readString();
        this.first_give_day = in.readInt();
        this.invite_give_integral = in.readInt();
    }
}
