/*
 * Carries an individual client's profile to be saved: identity and contact details, loan and
 * guarantee totals, income by source, land areas, assets, a location fix with accuracy, image
 * paths and lists of field values, plus token and user_id. It extends BaseBody and is filled field
 * by field through setters. Numeric fields left unset stay at 0 and strings or lists stay null.
 * The doc comment gives the meaning of most keys. The location, values, infos, rating and ouota
 * fields mirror those in RequestBankCompanySave.
 */
package com.zaldalio.gpstoolbox.bankpower.beans;

import com.zaldalio.gpstoolbox.newest.net.req.BaseBody;

import java.util.List;

public class ClientReq extends BaseBody{

    /**
     education: 学历
     marriage: 婚姻
     mobile：电话
     live：居住
     is_self_employed：是否从事个体经营
     management_type：农业经营方式
     contract_area：耕地面积
     farming_type_num：必须从事种植，养殖，农田水利等一项以上农业生产经营活动
     is_adult：至少一个家庭成员为完全民事行为能力人
     loan：累计贷款
     guarantee：担保
     business_number：工商注册号
     business_scale：经营规模
     business_address：经营地址
     farmland_area：机动田面积
     planting_income：种植收入
     farming_income：养殖收入
     labor_income：劳务收入
     other_income：其他收入
     total_assets：资产总额
     net_profit：净利润
     next_year：下一年
     first_half_subsidy：上半年政府发放的惠农补贴收入
     */

    private int company_id;
    /**
     * Ethnicity is kept as text.
     */
    private String ethnic;
    /**
     * Education is an int code, not text, so its meaning depends on a mapping kept outside this
     * class.
     */
    private int education;
    /**
     * Marriage is likewise an int code.
     */
    private int marriage;
    /**
     * Kept as a String, so leading zeros and separators survive.
     */
    private String mobile;
    /**
     * Cumulative loan and guarantee totals, stored as doubles.
     */
    private double loan;
    private double guarantee;
    /**
     * Income is split by source: planting, farming, labor and other. No total is computed here.
     */
    private double planting_income;
    private double farming_income;
    private double labor_income;
    private double other_income;


    /**
     * Longitude, latitude, altitude and accuracy of the location fix. All default to 0 when no fix
     * is set.
     */
    private double lon;
    private double lat;
    private double alt;
    private double accuracy;
    private double farmland_area;//机动田面积
    /**
     * Marker style is an int code, passed through as given.
     */
    private int markerStyle;
    /**
     * Image paths are one String here, unlike the List<String> in BankCheckSaveReq.
     */
    private String imgs;
    /**
     * Field id and value pairs, the same shape RequestBankCompanySave documents for values and
     * infos.
     */
    private List<EntityValues> values;
    private List<EntityInfo> infos;
    /**
     * Free-text description.
     */
    private String desc;

    /**
     * Land area as a double, so fractional areas are kept.
     */
    private double contract_area;
    /**
     * Despite the numeric-sounding name, this is text, so it can name several of planting,
     * breeding and irrigation.
     */
    private String farming_type_num;//种植，养殖业,农田水利
    /**
     * Business income is not in the key list above, but it is sent with the other figures.
     */
    private double business_income;
    /**
     * Both yes/no conditions are ints rather than booleans, so the exact values used are up to the
     * caller.
     */
    private int is_adult;
    private int is_self_employed;
    /**
     * Residence and management type are free text.
     */
    private String live;
    private String management_type;
    /**
     * Registration number, address and scale are all strings, so no numeric check is applied here.
     */
    private String business_number;
    private String business_address;
    private String business_scale;
    /**
     * The subsidy, net profit, next-year figure and total assets are all doubles.
     */
    private double first_half_subsidy;
    private double net_profit;
    private double next_year;
    private double total_assets;
    /**
     * Other assets are described in text, not summed into total_assets.
     */
    private String other_assets;
    /**
     * Credit line amount, stored as a double.
     */
    private double ouota;
    /**
     * Rating is an int level.
     */
    private int rating;


    /**
     * The authorization token and user id are carried in the body.
     */
    private String token;
    private int user_id;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getEthnic() {
        return ethnic;
    }

    public void setEthnic(String ethnic) {
        this.ethnic = ethnic;
    }

    public int getEducation() {
        return education;
    }

    public void setEducation(int education) {
        this.education = education;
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

    public double getLoan() {
        return loan;
    }

    public void setLoan(double loan) {
        this.loan = loan;
    }

    public double getGuarantee() {
        return guarantee;
    }

    public void setGuarantee(double guarantee) {
        this.guarantee = guarantee;
    }

    public double getPlanting_income() {
        return planting_income;
    }

    public void setPlanting_income(double planting_income) {
        this.planting_income = planting_income;
    }

    public double getFarming_income() {
        return farming_income;
    }

    public void setFarming_income(double farming_income) {
        this.farming_income = farming_income;
    }

    public double getLabor_income() {
        return labor_income;
    }

    public void setLabor_income(double labor_income) {
        this.labor_income = labor_income;
    }

    public double getOther_income() {
        return other_income;
    }

    public void setOther_income(double other_income) {
        this.other_income = other_income;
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

    public double getFarmland_area() {
        return farmland_area;
    }

    public void setFarmland_area(double farmland_area) {
        this.farmland_area = farmland_area;
    }

    public int getMarkerStyle() {
        return markerStyle;
    }

    public void setMarkerStyle(int markerStyle) {
        this.markerStyle = markerStyle;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public List<EntityValues> getValues() {
        return values;
    }

    /**
     * Stores the caller's list reference as is. No copy is made here.
     */
    public void setValues(List<EntityValues> values) {
        this.values = values;
    }

    public List<EntityInfo> getInfos() {
        return infos;
    }

    /**
     * Same as setValues: the list reference is kept directly.
     */
    public void setInfos(List<EntityInfo> infos) {
        this.infos = infos;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public double getContract_area() {
        return contract_area;
    }

    public void setContract_area(double contract_area) {
        this.contract_area = contract_area;
    }

    public String getFarming_type_num() {
        return farming_type_num;
    }

    public void setFarming_type_num(String farming_type_num) {
        this.farming_type_num = farming_type_num;
    }

    public double getBusiness_income() {
        return business_income;
    }

    public void setBusiness_income(double business_income) {
        this.business_income = business_income;
    }

    public int getIs_adult() {
        return is_adult;
    }

    public void setIs_adult(int is_adult) {
        this.is_adult = is_adult;
    }

    public int getIs_self_employed() {
        return is_self_employed;
    }

    public void setIs_self_employed(int is_self_employed) {
        this.is_self_employed = is_self_employed;
    }

    public String getLive() {
        return live;
    }

    public void setLive(String live) {
        this.live = live;
    }

    public String getManagement_type() {
        return management_type;
    }

    public void setManagement_type(String management_type) {
        this.management_type = management_type;
    }

    public String getBusiness_number() {
        return business_number;
    }

    public void setBusiness_number(String business_number) {
        this.business_number = business_number;
    }

    public String getBusiness_address() {
        return business_address;
    }

    public void setBusiness_address(String business_address) {
        this.business_address = business_address;
    }

    public String getBusiness_scale() {
        return business_scale;
    }

    public void setBusiness_scale(String business_scale) {
        this.business_scale = business_scale;
    }

    public double getFirst_half_subsidy() {
        return first_half_subsidy;
    }

    public void setFirst_half_subsidy(double first_half_subsidy) {
        this.first_half_subsidy = first_half_subsidy;
    }

    public double getNet_profit() {
        return net_profit;
    }

    public void setNet_profit(double net_profit) {
        this.net_profit = net_profit;
    }

    public double getNext_year() {
        return next_year;
    }

    public void setNext_year(double next_year) {
        this.next_year = next_year;
    }

    public double getTotal_assets() {
        return total_assets;
    }

    public void setTotal_assets(double total_assets) {
        this.total_assets = total_assets;
    }

    public String getOther_assets() {
        return other_assets;
    }

    public void setOther_assets(String other_assets) {
        this.other_assets = other_assets;
    }

    public double getOuota() {
        return ouota;
    }

    public void setOuota(double ouota) {
        this.ouota = ouota;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }
}
