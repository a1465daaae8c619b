/*
 * Holds one individual client as plain fields with one getter and one setter each; nothing is
 * computed or validated. Its first eight fields, from id to imgs, match those of BankCompanyBody
 * by name and type. An int that was never set reads as 0, and unset strings and lists read as
 * null. Lists are stored and returned by reference, so changes made through a returned list reach
 * this record.
 */
package com.zaldalio.gpstoolbox.bankpower.beans;

import java.util.List;

/**
 * An individual client record as the server returns it.
 */
public class BankIndividualBody {

    /**
     * 0 until set, the same value as an explicit 0.
     */
    private int id;
    /**
     * Coordinates are text; any numeric use has to parse them, and null or non-numeric values fail
     * there.
     */
    private String lon;
    private String lat;
    private String alt;
    private String updated_at;
    private int markerStyle;
    /**
     * Unlike BankCompanyBody, this class has only user_name and no separate username field.
     */
    private String user_name;
    /**
     * Stored and returned as the same list object.
     */
    private List<String> imgs;
    private String name;
    private String mobile;
    /**
     * is_adult and is_self_employed are ints, not booleans, and nothing here limits them to
     * particular values.
     */
    private int is_adult;
    private String live;
    private int is_self_employed;
    private String business_name;
    private String number;
    private String category;
    private String address;
    private String house_status;
    /**
     * employees and working_years are whole numbers, while income, asset and quota amounts stay
     * text, so adding e.g. total_income "5000" to other_income "800" needs both parsed first.
     */
    private int employees;
    private String total_income;
    private int working_years;
    private String customer_category;
    private String other_income;
    private String funding_needs;
    private String use;
    /**
     * Used as spelled; its accessors are getAsd and setAsd.
     */
    private String asd;
    private String total_assets;
    /**
     * Used as spelled, matching the other two client bodies.
     */
    private String ouota;
    private String other_assets;
    private String inventory;
    private String desc;
    /**
     * An int here as in BankCompanyBody, but text in ClientBody, so moving a rating between them
     * needs a conversion.
     */
    private int rating;
    /**
     * Both lists start null, so loops over them need a null check.
     */
    private List<EntityInfo> infos;
    private List<EntityValues> values;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getAlt() {
        return alt;
    }

    public void setAlt(String alt) {
        this.alt = alt;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public int getMarkerStyle() {
        return markerStyle;
    }

    public void setMarkerStyle(int markerStyle) {
        this.markerStyle = markerStyle;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getIs_adult() {
        return is_adult;
    }

    public void setIs_adult(int is_adult) {
        this.is_adult = is_adult;
    }

    public String getLive() {
        return live;
    }

    public void setLive(String live) {
        this.live = live;
    }

    public int getIs_self_employed() {
        return is_self_employed;
    }

    public void setIs_self_employed(int is_self_employed) {
        this.is_self_employed = is_self_employed;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHouse_status() {
        return house_status;
    }

    public void setHouse_status(String house_status) {
        this.house_status = house_status;
    }

    public int getEmployees() {
        return employees;
    }

    public void setEmployees(int employees) {
        this.employees = employees;
    }

    public String getTotal_income() {
        return total_income;
    }

    public void setTotal_income(String total_income) {
        this.total_income = total_income;
    }

    public int getWorking_years() {
        return working_years;
    }

    public void setWorking_years(int working_years) {
        this.working_years = working_years;
    }

    public String getCustomer_category() {
        return customer_category;
    }

    public void setCustomer_category(String customer_category) {
        this.customer_category = customer_category;
    }

    public String getOther_income() {
        return other_income;
    }

    public void setOther_income(String other_income) {
        this.other_income = other_income;
    }

    public String getFunding_needs() {
        return funding_needs;
    }

    public void setFunding_needs(String funding_needs) {
        this.funding_needs = funding_needs;
    }

    public String getUse() {
        return use;
    }

    public void setUse(String use) {
        this.use = use;
    }

    public String getAsd() {
        return asd;
    }

    public void setAsd(String asd) {
        this.asd = asd;
    }

    public String getTotal_assets() {
        return total_assets;
    }

    public void setTotal_assets(String total_assets) {
        this.total_assets = total_assets;
    }

    public String getOuota() {
        return ouota;
    }

    public void setOuota(String ouota) {
        this.ouota = ouota;
    }

    public String getOther_assets() {
        return other_assets;
    }

    public void setOther_assets(String other_assets) {
        this.other_assets = other_assets;
    }

    public String getInventory() {
        return inventory;
    }

    public void setInventory(String inventory) {
        this.inventory = inventory;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public List<EntityInfo> getInfos() {
        return infos;
    }

    public void setInfos(List<EntityInfo> infos) {
        this.infos = infos;
    }

    public List<EntityValues> getValues() {
        return values;
    }

    public void setValues(List<EntityValues> values) {
        this.values = values;
    }
}
