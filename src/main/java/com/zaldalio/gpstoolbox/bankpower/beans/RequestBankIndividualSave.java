/*
 * Holds the values for one save request: personal, business, money and location fields plus two
 * lists, each kept in a private field behind a plain getter and setter. Nothing is checked or
 * converted. Whatever a setter receives is stored as it is, and a field that is never set keeps
 * its Java default: 0 or 0.0 for numbers, null for strings and lists. The class extends BaseBody,
 * so it is passed wherever a BaseBody request body is expected.
 */
package com.zaldalio.gpstoolbox.bankpower.beans;

import com.zaldalio.gpstoolbox.newest.net.req.BaseBody;

import java.util.List;

public class RequestBankIndividualSave extends BaseBody {

    /**
     * The token and user id travel in the same body as the form data, and, like every other field,
     * they are filled in only through their setters.
     */
    private String token;
    private int user_id;
    /**
     * marriage, is_adult and is_self_employed are plain ints with no range enforced here, so any
     * int a caller sets is kept and sent unchanged.
     */
    private int marriage;
    private String mobile;
    private int is_adult;
    private String live;
    private int is_self_employed;
    private String customer_category;
    private String number;
    private String category;
    private String address;
    private String house_status;
    /**
     * employees and working_years are whole numbers, while the income and asset amounts below are
     * doubles.
     */
    private int employees;
    private double total_income;
    private int working_years;
    private double other_income;
    /**
     * funding_needs is a String, so this amount is carried as text, unlike total_income,
     * other_income, total_assets and ouota, which are doubles.
     */
    private String funding_needs;
    private String use;
    private String asd;
    private double total_assets;
    private double ouota;
    /**
     * other_assets and inventory are free text rather than numbers.
     */
    private String other_assets;
    private String inventory;
    private String desc;
    /**
     * rating is an int with no bounds checked by this class.
     */
    private int rating;

    /**
     * Location of the record as longitude, latitude, altitude and accuracy. All four stay 0.0
     * until set, and that default cannot be told apart from a real zero coordinate.
     */
    private double lon;
    private double lat;
    private double alt;
    private double accuracy;
    /**
     * markerStyle is passed through as an int with no mapping in this class.
     */
    private int markerStyle;
    private String business_name;
    /**
     * imgs is one String, not a list, so several images must already be combined into that single
     * value by the caller.
     */
    private String imgs;
    /**
     * values and infos are kept by reference: the setters store the caller's list and the getters
     * return that same list, so later changes to it on either side show up in this body.
     */
    private List<EntityValues> values;
    private List<EntityInfo> infos;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getMarriage() {
        return marriage;
    }

    public void setMarriage(int marriage) {
        this.marriage = marriage;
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

    public String getCustomer_category() {
        return customer_category;
    }

    public void setCustomer_category(String customer_category) {
        this.customer_category = customer_category;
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

    public double getTotal_income() {
        return total_income;
    }

    public void setTotal_income(double total_income) {
        this.total_income = total_income;
    }

    public int getWorking_years() {
        return working_years;
    }

    public void setWorking_years(int working_years) {
        this.working_years = working_years;
    }

    public double getOther_income() {
        return other_income;
    }

    public void setOther_income(double other_income) {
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

    public double getTotal_assets() {
        return total_assets;
    }

    public void setTotal_assets(double total_assets) {
        this.total_assets = total_assets;
    }

    public double getOuota() {
        return ouota;
    }

    public void setOuota(double ouota) {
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

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getAlt() {
        return alt;
    }

    public void setAlt(double alt) {
        this.alt = alt;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public int getMarkerStyle() {
        return markerStyle;
    }

    public void setMarkerStyle(int markerStyle) {
        this.markerStyle = markerStyle;
    }

    public List<EntityValues> getValues() {
        return values;
    }

    /**
     * Replaces the reference without copying; passing null clears the field back to its default.
     */
    public void setValues(List<EntityValues> values) {
        this.values = values;
    }

    public List<EntityInfo> getInfos() {
        return infos;
    }

    /**
     * Same reference semantics as setValues: the caller's list object itself is kept.
     */
    public void setInfos(List<EntityInfo> infos) {
        this.infos = infos;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

}
