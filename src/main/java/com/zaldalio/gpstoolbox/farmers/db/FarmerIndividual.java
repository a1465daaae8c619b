/*
 * Describes one individual client record stored in t_power_individual, holding identity, marriage,
 * address, employer, income, asset, rating and credit details. Each column's SQL name is a string
 * constant that the matching @ColumnInfo annotation reuses. Room fills the public id and pointId
 * fields directly and reaches the private fields through their getter and setter pairs.
 * FarmerIndividualDao reads and writes rows of this class.
 */
package com.zaldalio.gpstoolbox.farmers.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room maps this class to the table named by TABLE_NAME, with one column per annotated instance
 * field.
 */
@Entity(tableName = FarmerIndividual.TABLE_NAME)
public class FarmerIndividual {
    /**
     * FarmerIndividualDao writes this table name out literally in its queries, so both must change
     * together.
     */
    public static final String TABLE_NAME = "t_power_individual";
    /**
     * The annotations below refer to these constants, so renaming a value here renames the stored
     * column and changes the table schema that an existing database must match.
     */
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_POINT_ID = "point_id";
    public static final String COLUMN_CLOUD_ID = "cloud_id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_CARD_ID = "card_id";
    public static final String COLUMN_PHONE = "phone";
    public static final String COLUMN_CLIENT_TYPE = "client_type";
    public static final String COLUMN_MARRIAGE = "marriage";
    public static final String COLUMN_MATE_NAME = "mate_name";
    public static final String COLUMN_MATE_CARD_ID = "mate_card_id";
    public static final String COLUMN_CHILE_ADULT = "chile_adult";
    public static final String COLUMN_ADDRESS = "address";
    public static final String COLUMN_COMMUNITY = "community";
    public static final String COLUMN_LIVING_STATE = "living_state";
    public static final String COLUMN_UNIT_NAME = "unit_name";
    public static final String COLUMN_UNIT_CODE = "unit_code";
    public static final String COLUMN_UNIT_TYPE = "unit_type";
    public static final String COLUMN_UNIT_ADDRESS = "unit_address";
    //单位产权
    public static final String COLUMN_UNIT_HOUSE = "unit_house";
    public static final String COLUMN_UNIT_INCOME = "unit_income";
    public static final String COLUMN_UNIT_STAFF = "unit_staff";
    public static final String COLUMN_UNIT_TIME = "unit_time";
    public static final String COLUMN_OTHER_INCOME = "other_income";
    public static final String COLUMN_USE = "use";
    public static final String COLUMN_FAMILY_ASSETS = "family_assets";
    public static final String COLUMN_REAL_ESTATE = "real_estate";
    public static final String COLUMN_MOVABLES = "movables";
    public static final String COLUMN_OTHER_ASSETS = "other_assets";
    public static final String COLUMN_INVENTORY = "inventory";
    public static final String COLUMN_RATING = "rating";
    public static final String COLUMN_IS_INDIVIDUAL = "is_individual";
    public static final String COLUMN_CREDIT_INFO = "credit_info";
    public static final String COLUMN_REPAYMENT = "repayment";
    public static final String COLUMN_QUOTA = "quota";
    public static final String COLUMN_DESC = "desc";
    public static final String COLUMN_TOWN_ID = "town_id";
    /**
     * All images share this one text column, held as a single String; this class does not split or
     * join it.
     */
    public static final String COLUMN_IMG = "imgs";
    //真实房屋产权价值
    public static final String COLUMN_REAL_ESTATE_VALUE = "real_estate_value";
    public static final String COLUMN_MOVABLES_VALUE = "movables_value";

    /**
     * Class constant with the value 3; nothing in this class reads it.
     */
    public static final int TYPE = 3;

    /**
     * With autoGenerate, Room treats an id of 0 as unset on insert and lets SQLite assign one; a
     * new object starts at 0 because long fields default to 0.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    public long id;

    /**
     * Public like id, so it can be set without a setter; FarmerIndividualDao.selectByPointId looks
     * rows up by this column.
     */
    @ColumnInfo(name = COLUMN_POINT_ID)
    public long pointId;

    @ColumnInfo(name = COLUMN_CLOUD_ID)
    private int cloudId;

    @NonNull
    @ColumnInfo(name = COLUMN_NAME)
    private String name;

    /**
     * Same NOT NULL rule as name: an object without a cardId cannot be inserted.
     */
    @NonNull
    @ColumnInfo(name = COLUMN_CARD_ID)
    private String cardId;

    @ColumnInfo(name = COLUMN_PHONE)
    private String phone;

    @ColumnInfo(name = COLUMN_IMG)
    private String imgs;

    // 证件类型
    @ColumnInfo(name = COLUMN_CLIENT_TYPE)
    private String clientType;

    // 婚姻
    @ColumnInfo(name = COLUMN_MARRIAGE)
    private int marriage;

    @ColumnInfo(name = COLUMN_MATE_NAME)
    private String mateName;

    @ColumnInfo(name = COLUMN_MATE_CARD_ID)
    private String mateCardId;

    /**
     * Room stores boolean fields such as this one as the integers 0 and 1.
     */
    @ColumnInfo(name = COLUMN_CHILE_ADULT)
    private boolean isChileAdult;

    @ColumnInfo(name = COLUMN_ADDRESS)
    private String address;

    // 党组织所在片区
    @ColumnInfo(name = COLUMN_COMMUNITY)
    private String community;

    @ColumnInfo(name = COLUMN_TOWN_ID)
    private int townId;

    // 居住状况
    @ColumnInfo(name = COLUMN_LIVING_STATE)
    private String livingState;

    // 单位名称
    @ColumnInfo(name = COLUMN_UNIT_NAME)
    private String unitName;

    // 单位代码
    @ColumnInfo(name = COLUMN_UNIT_CODE)
    private String unitCode;

    // 单位性质
    @ColumnInfo(name = COLUMN_UNIT_TYPE)
    private String unitType;

    // 单位地址
    @ColumnInfo(name = COLUMN_UNIT_ADDRESS)
    private String unitAddress;

    // 单位房屋产权
    @ColumnInfo(name = COLUMN_UNIT_HOUSE)
    private String unitHouse;

    // 单位年收入
    @ColumnInfo(name = COLUMN_UNIT_INCOME)
    private double unitIncome;
    // 单位人数
    @ColumnInfo(name = COLUMN_UNIT_STAFF)
    private int unitStaff;
    // 所在单位时间
    @ColumnInfo(name = COLUMN_UNIT_TIME)
    private int unitTime;

    // 其他收入
    @ColumnInfo(name = COLUMN_OTHER_INCOME)
    private double otherIncome;

    @ColumnInfo(name = COLUMN_USE)
    private String use;

    // 家庭资产总额
    @ColumnInfo(name = COLUMN_FAMILY_ASSETS)
    private double familyAssets;

    // 房地产
    @ColumnInfo(name = COLUMN_REAL_ESTATE)
    private String realEstate;
    /**
     * Numeric value kept in its own column beside the realEstate text; nothing in this class
     * derives one from the other.
     */
    @ColumnInfo(name = COLUMN_REAL_ESTATE_VALUE)
    private double realEstateValue;

    // 动产
    @ColumnInfo(name = COLUMN_MOVABLES)
    private String movables;
    /**
     * Likewise paired with the movables text and set independently of it.
     */
    @ColumnInfo(name = COLUMN_MOVABLES_VALUE)
    private double movablesValue;

    // 权益资产
    @ColumnInfo(name = COLUMN_OTHER_ASSETS)
    private String otherAssets;

    // 盘点说明
    @ColumnInfo(name = COLUMN_INVENTORY)
    private String inventory;

    // 贷户评级
    @ColumnInfo(name = COLUMN_RATING)
    private int rating;

    // 户籍地址是否在本乡镇
    @ColumnInfo(name = COLUMN_IS_INDIVIDUAL)
    private boolean isIndividual;

    // 个人信用记录
    @ColumnInfo(name = COLUMN_CREDIT_INFO)
    private String creditInfo;

    // 还款说明
    @ColumnInfo(name = COLUMN_REPAYMENT)
    private String repayment;

    // 评议额度
    @ColumnInfo(name = COLUMN_QUOTA)
    private double quota;

    // 描述
    @ColumnInfo(name = COLUMN_DESC)
    private String desc;

    /**
     * id and pointId are public yet also have accessors, so callers may use either form.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @NonNull
    public String getName() {
        return name;
    }

    /**
     * The annotation only informs tools and does not reject null at runtime; the NOT NULL column
     * is what enforces it when the row is written.
     */
    public void setName(@NonNull String name) {
        this.name = name;
    }

    public long getPointId() {
        return pointId;
    }

    /**
     * No setter in this class checks or changes its argument; each one stores the value exactly as
     * given.
     */
    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public int getCloudId() {
        return cloudId;
    }

    public void setCloudId(int cloudId) {
        this.cloudId = cloudId;
    }

    @NonNull
    public String getCardId() {
        return cardId;
    }

    public void setCardId(@NonNull String cardId) {
        this.cardId = cardId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public int getMarriage() {
        return marriage;
    }

    public void setMarriage(int marriage) {
        this.marriage = marriage;
    }

    public String getMateName() {
        return mateName;
    }

    public void setMateName(String mateName) {
        this.mateName = mateName;
    }

    public String getMateCardId() {
        return mateCardId;
    }

    public void setMateCardId(String mateCardId) {
        this.mateCardId = mateCardId;
    }

    public boolean isChileAdult() {
        return isChileAdult;
    }

    public void setChileAdult(boolean chileAdult) {
        isChileAdult = chileAdult;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLivingState() {
        return livingState;
    }

    public void setLivingState(String livingState) {
        this.livingState = livingState;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public String getUnitType() {
        return unitType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public String getUnitAddress() {
        return unitAddress;
    }

    public void setUnitAddress(String unitAddress) {
        this.unitAddress = unitAddress;
    }

    public String getUnitHouse() {
        return unitHouse;
    }

    public void setUnitHouse(String unitHouse) {
        this.unitHouse = unitHouse;
    }

    public double getUnitIncome() {
        return unitIncome;
    }

    public void setUnitIncome(double unitIncome) {
        this.unitIncome = unitIncome;
    }

    public int getUnitStaff() {
        return unitStaff;
    }

    public void setUnitStaff(int unitStaff) {
        this.unitStaff = unitStaff;
    }

    public int getUnitTime() {
        return unitTime;
    }

    public void setUnitTime(int unitTime) {
        this.unitTime = unitTime;
    }

    public double getOtherIncome() {
        return otherIncome;
    }

    public void setOtherIncome(double otherIncome) {
        this.otherIncome = otherIncome;
    }

    public String getUse() {
        return use;
    }

    public void setUse(String use) {
        this.use = use;
    }

    public double getFamilyAssets() {
        return familyAssets;
    }

    public void setFamilyAssets(double familyAssets) {
        this.familyAssets = familyAssets;
    }

    public String getRealEstate() {
        return realEstate;
    }

    public void setRealEstate(String realEstate) {
        this.realEstate = realEstate;
    }

    public String getMovables() {
        return movables;
    }

    public void setMovables(String movables) {
        this.movables = movables;
    }

    public String getOtherAssets() {
        return otherAssets;
    }

    public void setOtherAssets(String otherAssets) {
        this.otherAssets = otherAssets;
    }

    public String getInventory() {
        return inventory;
    }

    public void setInventory(String inventory) {
        this.inventory = inventory;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public boolean isIndividual() {
        return isIndividual;
    }

    public void setIndividual(boolean individual) {
        isIndividual = individual;
    }

    public String getCreditInfo() {
        return creditInfo;
    }

    public void setCreditInfo(String credit_info) {
        this.creditInfo = credit_info;
    }

    public String getRepayment() {
        return repayment;
    }

    public void setRepayment(String repayment) {
        this.repayment = repayment;
    }

    public double getQuota() {
        return quota;
    }

    public void setQuota(double quota) {
        this.quota = quota;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getTownId() {
        return townId;
    }

    public void setTownId(int townId) {
        this.townId = townId;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public double getRealEstateValue() {
        return realEstateValue;
    }

    public void setRealEstateValue(double realEstateValue) {
        this.realEstateValue = realEstateValue;
    }

    public double getMovablesValue() {
        return movablesValue;
    }

    public void setMovablesValue(double movablesValue) {
        this.movablesValue = movablesValue;
    }
}
