/*
 * Holds one company client as plain fields with one getter and one setter each; nothing is
 * computed, checked or converted. An int field that was never set reads as 0, the same as an
 * explicit 0, and unset strings and lists read as null. Setters store the given reference as is,
 * so the imgs, infos and values lists are shared with whoever passed or fetched them.
 */
package com.zaldalio.gpstoolbox.bankpower.beans;

import java.util.List;

/**
 * A company client record as the server returns it.
 */
public class BankCompanyBody {

    /**
     * Starts at 0 until set, and nothing here tells a record without an id apart from one whose id
     * is 0.
     */
    private int id;
    /**
     * Coordinates are kept as text, so any arithmetic on them needs parsing first, and a null or
     * non-numeric value fails at that step.
     */
    private String lon;
    private String lat;
    private String alt;
    /**
     * Kept as received text; this class does no date parsing.
     */
    private String updated_at;
    /**
     * An int, so it reads 0 when unset.
     */
    private int markerStyle;
    /**
     * Separate from username below: the two fields are set and read independently, and setting one
     * leaves the other unchanged.
     */
    private String user_name;
    /**
     * Kept by reference: getImgs returns the stored list itself, so changes made through it alter
     * this record.
     */
    private List<String> imgs;
    private String name;
    private String category;
    private String number;
    private String industry;
    private String register_address;
    /**
     * An int, not a boolean, and this class puts no limit on its values.
     */
    private int is_account;
    private String account;
    private String username;
    private String bank;
    private String established;
    private String actual_address;
    private String house_status;
    /**
     * Apart from id, markerStyle and is_account, employees and rating are the only int fields
     * here; the amounts around them are text, so sums or comparisons need parsing.
     */
    private int employees;
    private String main;
    private String main_income;
    private String annual_sales;
    private String total_income;
    private String total_assets;
    /**
     * Used as spelled, and the accessors carry the same spelling, so callers must use
     * getErxternal_financing and setErxternal_financing.
     */
    private String erxternal_financing;
    private String external_guarantee;
    private String tax;
    private String funding_needs;
    private String other_assets;
    /**
     * Used as spelled here and in the other two client bodies.
     */
    private String ouota;
    private String inventory;
    private String desc;
    /**
     * An int here, while ClientBody keeps rating as text, so copying a rating between the two
     * needs a conversion.
     */
    private int rating;
    private String tel;
    private String financial_manager;
    /**
     * infos and values start null, so code that loops over them must check for null first.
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

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getRegister_address() {
        return register_address;
    }

    public void setRegister_address(String register_address) {
        this.register_address = register_address;
    }

    public int getIs_account() {
        return is_account;
    }

    public void setIs_account(int is_account) {
        this.is_account = is_account;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getEstablished() {
        return established;
    }

    public void setEstablished(String established) {
        this.established = established;
    }

    public String getActual_address() {
        return actual_address;
    }

    public void setActual_address(String actual_address) {
        this.actual_address = actual_address;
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

    public String getMain() {
        return main;
    }

    public void setMain(String main) {
        this.main = main;
    }

    public String getMain_income() {
        return main_income;
    }

    public void setMain_income(String main_income) {
        this.main_income = main_income;
    }

    public String getAnnual_sales() {
        return annual_sales;
    }

    public void setAnnual_sales(String annual_sales) {
        this.annual_sales = annual_sales;
    }

    public String getTotal_income() {
        return total_income;
    }

    public void setTotal_income(String total_income) {
        this.total_income = total_income;
    }

    public String getTotal_assets() {
        return total_assets;
    }

    public void setTotal_assets(String total_assets) {
        this.total_assets = total_assets;
    }

    public String getErxternal_financing() {
        return erxternal_financing;
    }

    public void setErxternal_financing(String erxternal_financing) {
        this.erxternal_financing = erxternal_financing;
    }

    public String getExternal_guarantee() {
        return external_guarantee;
    }

    public void setExternal_guarantee(String external_guarantee) {
        this.external_guarantee = external_guarantee;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getFunding_needs() {
        return funding_needs;
    }

    public void setFunding_needs(String funding_needs) {
        this.funding_needs = funding_needs;
    }

    public String getOther_assets() {
        return other_assets;
    }

    public void setOther_assets(String other_assets) {
        this.other_assets = other_assets;
    }

    public String getOuota() {
        return ouota;
    }

    public void setOuota(String ouota) {
        this.ouota = ouota;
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

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getFinancial_manager() {
        return financial_manager;
    }

    public void setFinancial_manager(String financial_manager) {
        this.financial_manager = financial_manager;
    }

    /**
     * Returns the stored list, not a copy.
     */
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
