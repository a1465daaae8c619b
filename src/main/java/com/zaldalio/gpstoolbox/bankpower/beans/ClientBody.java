/*
 * Holds one household client, its people and its asset lines as plain fields with accessors;
 * nothing is computed or validated. The client's own data lives in the outer fields, the people in
 * infos as EntityInfos and the asset lines in values as EntityValues, both nested in this class.
 * Amounts, areas and the rating are Strings, while id, markerStyle, company_id, education,
 * marriage, is_adult and is_self_employed are ints that read 0 when unset. Lists are stored and
 * returned by reference.
 */
package com.zaldalio.gpstoolbox.bankpower.beans;

import java.util.List;

/**
 * A household client record as the server returns it. Numbers come as text.
 */
public class ClientBody {

    private int id;
    private String lon;
    private String lat;
    private String alt;
    private String updated_at;
    private int markerStyle;
    private String user_name;
    private List<String> imgs;
    /**
     * An int, so an unset value and 0 look the same.
     */
    private int company_id;
    private String number;
    private String name;
    private String ethnic;
    /**
     * education and marriage are ints; this class maps them to no text and checks no range.
     */
    private int education;
    private int marriage;
    private String mobile;
    /**
     * loan, guarantee and the income fields below are text, so summing them, e.g. planting_income
     * "1200" and labor_income "800" into 2000, means parsing each first and handling null or empty
     * strings.
     */
    private String loan;
    private String guarantee;
    private String planting_income;
    private String farming_income;
    private String labor_income;
    private String other_income;
    private String farmland_area;
    private String contract_area;
    /**
     * Used as spelled, as in the other two client bodies.
     */
    private String ouota;
    private String farming_type_num;
    /**
     * Text here, while BankCompanyBody and BankIndividualBody keep rating as an int, so moving a
     * rating between them needs parsing one way and string conversion the other.
     */
    private String rating;
    private String business_income;
    /**
     * These is_ fields are ints, and no range is enforced on them here.
     */
    private int is_adult;
    private int is_self_employed;
    private String live;
    private String management_type;
    private String business_number;
    private String business_address;
    private String business_scale;
    private String first_half_subsidy;
    private String net_profit;
    private String next_year;
    private String total_assets;
    private String other_assets;
    private String desc;
    /**
     * The element type is this class's own nested EntityInfos, while the company and individual
     * bodies declare infos with EntityInfo.
     */
    private List<EntityInfos> infos;
    /**
     * Inside this class, EntityValues resolves to the nested class below, which takes precedence
     * over any same-named class in the package.
     */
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

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getLoan() {
        return loan;
    }

    public void setLoan(String loan) {
        this.loan = loan;
    }

    public String getGuarantee() {
        return guarantee;
    }

    public void setGuarantee(String guarantee) {
        this.guarantee = guarantee;
    }

    public String getPlanting_income() {
        return planting_income;
    }

    public void setPlanting_income(String planting_income) {
        this.planting_income = planting_income;
    }

    public String getFarming_income() {
        return farming_income;
    }

    public void setFarming_income(String farming_income) {
        this.farming_income = farming_income;
    }

    public String getLabor_income() {
        return labor_income;
    }

    public void setLabor_income(String labor_income) {
        this.labor_income = labor_income;
    }

    public String getOther_income() {
        return other_income;
    }

    public void setOther_income(String other_income) {
        this.other_income = other_income;
    }

    public String getFarmland_area() {
        return farmland_area;
    }

    public void setFarmland_area(String farmland_area) {
        this.farmland_area = farmland_area;
    }

    public String getContract_area() {
        return contract_area;
    }

    public void setContract_area(String contract_area) {
        this.contract_area = contract_area;
    }

    public String getOuota() {
        return ouota;
    }

    public void setOuota(String ouota) {
        this.ouota = ouota;
    }

    public String getFarming_type_num() {
        return farming_type_num;
    }

    public void setFarming_type_num(String farming_type_num) {
        this.farming_type_num = farming_type_num;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getBusiness_income() {
        return business_income;
    }

    public void setBusiness_income(String business_income) {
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

    public String getFirst_half_subsidy() {
        return first_half_subsidy;
    }

    public void setFirst_half_subsidy(String first_half_subsidy) {
        this.first_half_subsidy = first_half_subsidy;
    }

    public String getNet_profit() {
        return net_profit;
    }

    public void setNet_profit(String net_profit) {
        this.net_profit = net_profit;
    }

    public String getNext_year() {
        return next_year;
    }

    public void setNext_year(String next_year) {
        this.next_year = next_year;
    }

    public String getTotal_assets() {
        return total_assets;
    }

    public void setTotal_assets(String total_assets) {
        this.total_assets = total_assets;
    }

    public String getOther_assets() {
        return other_assets;
    }

    public void setOther_assets(String other_assets) {
        this.other_assets = other_assets;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Returns the stored list itself, so adding to it changes this record.
     */
    public List<EntityInfos> getInfos() {
        return infos;
    }

    public void setInfos(List<EntityInfos> infos) {
        this.infos = infos;
    }

    public List<EntityValues> getValues() {
        return values;
    }

    public void setValues(List<EntityValues> values) {
        this.values = values;
    }

    /**
     * One person of the household: ship -2 is the holder, -1 the spouse, 0 and up an index into
     * the kinship array.
     */
    public static class EntityInfos {

        /**
         * Worked example: a household of holder, spouse and one more person whose kinship is the
         * array's first entry reads ship -2, -1 and 0.
         */
        private int ship;
        private String name;
        /**
         * Kept as text, so leading zeros and letters in the card number survive unchanged.
         */
        private String card_id;
        private String address;
        /**
         * committee and company_name are plain text, and this class links them to no other record.
         */
        private String committee;
        private String company_name;
        private String number;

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
    }

    /**
     * One asset line of the household; data is an area or a count, value a price, both as text.
     */
    public static class EntityValues {

        /**
         * An int with no range check here.
         */
        private int type;
        /**
         * Both stay as exact strings, e.g. data "2.5" and value "3000", and nothing here
         * multiplies or sums them.
         */
        private String data;
        private String value;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
