/*
 * Holds one household-register person and makes it Parcelable, so Android components can pass it
 * along, for example as an Intent extra. writeToParcel writes the nine fields in a fixed order,
 * and the Parcel constructor reads them back in that same order. CREATOR is the hook the platform
 * uses to rebuild instances and typed arrays.
 */
package com.zaldalio.gpstoolbox.bankpower.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One person of a household register on the server.
 */
public class FamilyInfoBody implements Parcelable {

    private int id;
    private String name;
    private String card_id;
    private String number;
    private String address;
    private String committee;
    private int company_id;
    private String company_name;
    private int ship;

    public FamilyInfoBody() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. A Parcel carries no field
     * names, so adding, removing or reordering a field on only one side shifts every later value,
     * for example an int read where a string was written.
     */
    protected FamilyInfoBody(Parcel in) {
        id = in.readInt();
        name = in.readString();
        card_id = in.readString();
        number = in.readString();
        address = in.readString();
        committee = in.readString();
        company_id = in.readInt();
        company_name = in.readString();
        ship = in.readInt();
    }

    /**
     * The platform looks up this public static field by name to unparcel the type; newArray
     * supplies correctly typed arrays for parcelled lists.
     */
    public static final Creator<FamilyInfoBody> CREATOR = new Creator<FamilyInfoBody>() {
        @Override
        public FamilyInfoBody createFromParcel(Parcel in) {
            return new FamilyInfoBody(in);
        }

        @Override
        public FamilyInfoBody[] newArray(int size) {
            return new FamilyInfoBody[size];
        }
    };

    /**
     * 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags are ignored, and this write order is the contract that the Parcel constructor depends
     * on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(card_id);
        dest.writeString(number);
        dest.writeString(address);
        dest.writeString(committee);
        dest.writeInt(company_id);
        dest.writeString(company_name);
        dest.writeInt(ship);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCard_id() {
        return card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCommittee() {
        return committee;
    }

    public void setCommittee(String committee) {
        this.committee = committee;
    }

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public int getShip() {
        return ship;
    }

    public void setShip(int ship) {
        this.ship = ship;
    }
}
