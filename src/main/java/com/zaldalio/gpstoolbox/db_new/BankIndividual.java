/*
 * Defines the Room entity stored in t_power_individual, holding one record's identity, contact,
 * work, family-asset and rating details plus a description and an images string. The COLUMN_
 * constants name every column, and BankIndividualDao reuses them to build its SQL, so a column
 * name changes in one place. Room fills each object through the public id and pointId fields and
 * the getter and setter pairs of the private fields. String fields may be null, while numeric and
 * boolean fields hold 0 or false when never set.
 */
package com.zaldalio.gpstoolbox.db_new;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = BankIndividual.TABLE_NAME)
public class BankIndividual {

    public static final String TABLE_NAME = "t_power_individual";

    public static final String COLUMN_ID = "id";
    public static final String COLUMN_POINT_ID = "point_id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_CLOUD_ID = "cloud_id";
    public static final String COLUMN_CARD_ID = "card_id";

    //信息复核 - 个人信息
    public static final String COLUMN_PHONE = "phone";
    public static final String COLUMN_CLIENT_TYPE = "client_type";
    public static final String COLUMN_MARRIAGE = "marriage";
    public static final String COLUMN_ADDRESS = "address";
    public static final String COLUMN_LIVING_STATE = "living_state";

    //信息复核 - 工作信息
    public static final String COLUMN_UNIT_NAME = "unit_name";
    /**
     * In the work group, unit_income and other_income hold doubles, unit_staff and unit_time hold
     * ints, and the rest hold strings.
     */
    public static final String COLUMN_UNIT_CODE = "unit_code";
    public static final String COLUMN_UNIT_TYPE = "unit_type";
    public static final String COLUMN_UNIT_ADDRESS = "unit_address";
    public static final String COLUMN_UNIT_HOUSE = "unit_house";
    public static final String COLUMN_UNIT_INCOME = "unit_income";
    public static final String COLUMN_UNIT_STAFF = "unit_staff";
    public static final String COLUMN_UNIT_TIME = "unit_time";
    public static final String COLUMN_OTHER_INCOME = "other_income";
    public static final String COLUMN_USE = "use";

    //信息复核 - 家庭信息
    public static final String COLUMN_FAMILY_ASSETS = "family_assets";
    /**
     * In the family group, real_estate and movables are text columns, and real_estate_value and
     * movables_value hold the matching numbers as doubles.
     */
    public static final String COLUMN_REAL_ESTATE = "real_estate";
    public static final String COLUMN_MOVABLES = "movables";
    public static final String COLUMN_MOVABLES_VALUE = "movables_value";
    public static final String COLUMN_OTHER_ASSETS = "other_assets";
    public static final String COLUMN_INVENTORY = "inventory";
    public static final String COLUMN_REAL_ESTATE_VALUE = "real_estate_value";

    //信息复核 - 评定信息
    public static final String COLUMN_RATING = "rating";
    public static final String COLUMN_COMMUNITY = "community";


    public static final String COLUMN_IS_INDIVIDUAL = "is_individual";
    public static final String COLUMN_MATE_NAME = "mate_name";
    public static final String COLUMN_MATE_CARD_ID = "mate_card_id";
    public static final String COLUMN_CHILE_ADULT = "chile_adult";
    public static final String COLUMN_CREDIT_INFO = "credit_info";
    public static final String COLUMN_REPAYMENT = "repayment";

    public static final String COLUMN_QUOTA = "quota";
    public static final String COLUMN_DESC = "desc";
    /**
     * The column is named imgs while the constant is COLUMN_IMG, so a hand-written query must use
     * the constant's value, imgs.
     */
    public static final String COLUMN_IMG = "imgs";
    public static final String COLUMN_TOWN_ID = "town_id";

    public static final int TYPE = 3;

    /**
     * autoGenerate makes Room treat an id of 0 as unset on insert, so a new object keeps the
     * default 0 and the database assigns the key. BankIndividualDao.insert returns that key.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    public long id;

    /**
     * This field is public like id. BankIndividualDao.selectByPointId looks rows up by this value
     * and returns a single object, so if several rows share a pointId, only the first row the
     * query returns comes back.
     */
    @ColumnInfo(name = COLUMN_POINT_ID)
    public long pointId;

    /**
     * Room maps String fields such as name to nullable TEXT columns, so an unset string is stored
     * as NULL.
     */
    @ColumnInfo(name = COLUMN_NAME)
    private String name;

    /**
     * Room stores primitive int, long, double and boolean fields as NOT NULL columns, so an unset
     * value is written as 0 or false rather than NULL.
     */
    @ColumnInfo(name = COLUMN_CLOUD_ID)
    private int cloudId;

    /**
     * No format check is made on cardId; any value, including null, is stored as given.
     */
    @ColumnInfo(name = COLUMN_CARD_ID)
    private String cardId;

    //属于哪个乡镇 - t_point[COLUMN_TOWN_ID]
    @ColumnInfo(name = COLUMN_TOWN_ID)
    private int townId;

    // 信息复核 - 个人信息
    //电话
    @ColumnInfo(name = COLUMN_PHONE)
    private String phone;

    //是否低保，特困
    @ColumnInfo(name = COLUMN_CLIENT_TYPE)
    private String clientType;

    //婚姻情况
    @ColumnInfo(name = COLUMN_MARRIAGE)
    private int marriage;

    //配偶姓名
    @ColumnInfo(name = COLUMN_MATE_NAME)
    private String mateName;
    //配偶身份证号
    @ColumnInfo(name = COLUMN_MATE_CARD_ID)
    private String mateCardId;

    /**
     * Stored under chile_adult. A boolean is kept as an integer 0 or 1, and 0 reads back as false.
     */
    @ColumnInfo(name = COLUMN_CHILE_ADULT)
    private boolean isChileAdult;

    //通讯地址
    @ColumnInfo(name = COLUMN_ADDRESS)
    private String address;

    //居住状况
    @ColumnInfo(name = COLUMN_LIVING_STATE)
    private String livingState;

    //信息复核 - 工作信息
    //工作单位名称
    @ColumnInfo(name = COLUMN_UNIT_NAME)
    private String unitName;

    //工作单位代码
    @ColumnInfo(name = COLUMN_UNIT_CODE)
    private String unitCode;

    //单位类型
    @ColumnInfo(name = COLUMN_UNIT_TYPE)
    private String unitType;

    //单位地址
    @ColumnInfo(name = COLUMN_UNIT_ADDRESS)
    private String unitAddress;

    //单位联系方式
    @ColumnInfo(name = COLUMN_UNIT_HOUSE)
    private String unitHouse;

    //单位月均收入
    @ColumnInfo(name = COLUMN_UNIT_INCOME)
    private double unitIncome;

    //单位员工数
    @ColumnInfo(name = COLUMN_UNIT_STAFF)
    private int unitStaff;

    //从业时间
    @ColumnInfo(name = COLUMN_UNIT_TIME)
    private int unitTime;

    //其他收入
    @ColumnInfo(name = COLUMN_OTHER_INCOME)
    private double otherIncome;

    //经营用途
    @ColumnInfo(name = COLUMN_USE)
    private String use;

    //信息复核 - 家庭信息
    //家庭总资产
    @ColumnInfo(name = COLUMN_FAMILY_ASSETS)
    private double familyAssets;

    //不动产
    @ColumnInfo(name = COLUMN_REAL_ESTATE)
    private String realEstate;

    //不动产评估值
    @ColumnInfo(name = COLUMN_REAL_ESTATE_VALUE)
    private double realEstateValue;

    //动产
    @ColumnInfo(name = COLUMN_MOVABLES)
    private String movables;

    //动产评估值
    @ColumnInfo(name = COLUMN_MOVABLES_VALUE)
    private double movablesValue;

    //其他资产
    @ColumnInfo(name = COLUMN_OTHER_ASSETS)
    private String otherAssets;

    //经营物品清单
    @ColumnInfo(name = COLUMN_INVENTORY)
    private String inventory;

    //信息复核 - 评定信息
    //信用得分
    @ColumnInfo(name = COLUMN_RATING)
    private int rating;

    //行政村
    @ColumnInfo(name = COLUMN_COMMUNITY)
    private String community;

    /**
     * Stored the same way as isChileAdult: an integer 0 or 1 under is_individual, read and written
     * through isIndividual and setIndividual.
     */
    @ColumnInfo(name = COLUMN_IS_INDIVIDUAL)
    private boolean isIndividual;

    @ColumnInfo(name = COLUMN_CREDIT_INFO)
    private String creditInfo;

    @ColumnInfo(name = COLUMN_REPAYMENT)
    private String repayment;

    /**
     * quota is a double, like the income and asset amounts, so it is stored as a floating-point
     * REAL value.
     */
    @ColumnInfo(name = COLUMN_QUOTA)
    private double quota;

    /**
     * desc is also an SQL keyword, so a hand-written query that names this column needs to quote
     * it, as in `desc`.
     */
    @ColumnInfo(name = COLUMN_DESC)
    private String desc;

    /**
     * All images are held in this one string; this class does not split or join it.
     */
    @ColumnInfo(name = COLUMN_IMG)
    private String imgs;

    /**
     * Room needs a constructor it can call. This empty one leaves every field at its Java default
     * until the columns are copied in.
     */
    public BankIndividual() {

    }

    public long getId() {
        return id;
    }

    /**
     * setId and the public field change the same value. A non-zero id set before insert is stored
     * as given instead of being generated.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public int getCloudId() {
        return cloudId;
    }

    public void setCloudId(int cloudId) {
        this.cloudId = cloudId;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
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
