package com.zaldalio.gpstoolbox.bankpower.beans;

/**
 * One person of a request or record: the holder (ship -2), the spouse (ship -1), a family member or a company shareholder.
 */
public class EntityInfo {

    private int ship;
    private String name;
    private String card_id;
    private String address;
    private String committee;
    private String company_name;
    private String number;
    // The kinship label of the person, beside its code in ship.
    private String ship_1;

    public int getShip() {
        return ship;
    }

    public void setShip(int ship) {
        this.ship = ship;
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

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
    public String getShip_1() {
        return ship_1;
    }

    public void setShip_1(String ship_1) {
        this.ship_1 = ship_1;
    }
}
