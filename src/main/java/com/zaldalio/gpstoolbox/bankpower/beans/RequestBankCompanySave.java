package com.zaldalio.gpstoolbox.bankpower.beans;

import com.zaldalio.gpstoolbox.newest.net.req.BaseBody;

import java.util.List;

/**
 * Carries a company profile to be saved: registration details, loan card account, finances, credit
 * line, rating, a location fix, image paths and field id/value lists, plus token and user_id. It
 * extends BaseBody and is populated through setters before sending. Unset numbers stay 0 and unset
 * strings or lists stay null. The location, imgs, markerStyle, values and infos fields have the
 * same types as in ClientReq.
 */
public class RequestBankCompanySave extends BaseBody {

    /**
     * account: 贷款卡账号
     * username: 用户名
     * established: 成立年限
     * employees: 员工人数
     * main: 主要经营什么
     * main_income: 主营业务收入
     * total_income: 总收入
     * annual_sales: 年销售额
     * total_assets: 总资产（万）
     * erxternal_financing: 外部融资（万）
     * external_guarantee: 担保程度
     * tax: 去年上缴税收（万）
     * ouota: 现有授信额度（万）
     * other_assets: 主要资产
     * inventory: 主要存货
     * rating: 评级级别
     * imgs: 图片路径
     * values: 字段id与对应填写值
     * infos: 字段id与对应填写值
     * token: 授权码
     * user_id: 用户id
     */

    private String name;
    /**
     * Funding needs are free text, not an amount.
     */
    private String funding_needs;
    //企业性质
    private String category;
    /**
     * Number, industry and registered address are plain strings.
     */
    private String number;
    private String industry;
    private String register_address;
    /**
     * An int flag paired with account. The account string is only meaningful for whatever value
     * the caller treats as "has account".
     */
    private int is_account;
    private String account;
    private String username;
    /**
     * The bank, the year count since establishment, the actual address and the premises status are
     * all strings. So established is not numeric here, even though it describes years.
     */
    private String bank;
    private String established;
    private String actual_address;
    private String house_status;
    /**
     * Exposed through getters and setters further down, next to tel.
     */
    private String financial_manager;

    /**
     * The employee count is an int.
     */
    private int employees;
    private String main;
    /**
     * Main income, total income, annual sales and total assets are doubles. Total assets is in
     * units of ten thousand, per the notes above.
     */
    private double main_income;
    private double total_income;
    private double annual_sales;
    private double total_assets;
    /**
     * External financing is a String, even though the notes give it a ten-thousand unit like the
     * double fields.
     */
    private String erxternal_financing;
    private String external_guarantee;
    /**
     * Tax is also a String, while ouota, with the same unit, is a double.
     */
    private String tax;
    private double ouota;
    /**
     * Main assets and inventory are descriptive text.
     */
    private String other_assets;
    private String inventory;
    private String desc;

    /**
     * The contact phone is kept as a String, so leading zeros stay intact.
     */
    private String tel;

    /**
     * Rating is an int level, the same type as in ClientReq.
     */
    private int rating;
    /**
     * Location fix and its accuracy. Each value defaults to 0 when unset.
     */
    private double lon;
    private double lat;
    private double alt;
    private double accuracy;

    /**
     * Marker style is an int code passed through as given.
     */
    private int markerStyle;
    /**
     * Image paths are a single String, not a list.
     */
    private String imgs;

    /**
     * Authorization token and user id travel inside the body.
     */
    private String token;

    private int user_id;
    /**
     * Field id and value pairs, as described for values and infos above.
     */
    private List<EntityValues> values;
    private List<EntityInfo> infos;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFunding_needs() {
        return funding_needs;
    }

    public void setFunding_needs(String funding_needs) {
        this.funding_needs = funding_needs;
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

    public double getMain_income() {
        return main_income;
    }

    public void setMain_income(double main_income) {
        this.main_income = main_income;
    }

    public double getTotal_income() {
        return total_income;
    }

    public void setTotal_income(double total_income) {
        this.total_income = total_income;
    }

    public double getAnnual_sales() {
        return annual_sales;
    }

    public void setAnnual_sales(double annual_sales) {
        this.annual_sales = annual_sales;
    }

    public double getTotal_assets() {
        return total_assets;
    }

    public void setTotal_assets(double total_assets) {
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
     * Keeps the given list reference. No copy is taken.
     */
    public void setValues(List<EntityValues> values) {
        this.values = values;
    }

    public List<EntityInfo> getInfos() {
        return infos;
    }

    /**
     * Same as setValues: the list is stored by reference.
     */
    public void setInfos(List<EntityInfo> infos) {
        this.infos = infos;
    }
}
