/*
 * Room entity for one company record in t_power_company, linked to a location point through
 * point_id. Room reads and writes id and pointId directly because they are public. It reaches each
 * of the other fields through its getter and setter pair. The COLUMN_ constants name the columns
 * and are used in the annotations, so each column name is written once here. The class holds data
 * only and has no logic of its own.
 */
package com.zaldalio.gpstoolbox.db_new;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = BankCompany.TABLE_NAME)
public class BankCompany {
    /**
     * With autoGenerate, an id of 0 on insert lets SQLite assign the next id, which the DAO's
     * insert returns. Set the returned value back on the object before calling update, because
     * update matches rows by this id.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;                 //企业主键
    /**
     * Public like id, so Room accesses it directly without the getter and setter.
     */
    @ColumnInfo(name = COLUMN_POINT_ID)
    public long pointId;            //定位点Id
    @ColumnInfo(name = COLUMN_CLOUD_ID)
    private int cloudId;            //云端Id
    @ColumnInfo(name = COLUMN_COMPANY_NAME)
    private String companyName;     //企业名称
    @ColumnInfo(name = COLUMN_PHONE)
    private String phone;           //手机号码
    @ColumnInfo(name = COLUMN_REAL_ESTATE)
    private String realEstate;      //不动产
    @ColumnInfo(name = COLUMN_MOVABLES)
    private String movables;        //动产
    @ColumnInfo(name = COLUMN_OTHER_ASSETS)
    private String otherAssets;     //其他资产
    @ColumnInfo(name = COLUMN_INVENTORY)
    private String inventory;       //存货
    /**
     * Stored as an INTEGER column; Room cannot store null for a primitive int, so an unset rating
     * is saved as 0.
     */
    @ColumnInfo(name = COLUMN_RATING)
    private int rating;             //评级
    @ColumnInfo(name = COLUMN_CREDIT_INFO)
    private String creditInfo;      //征信情况
    /**
     * Stored as a REAL column. The same applies to the other double fields, which read back as 0.0
     * when never set.
     */
    @ColumnInfo(name = COLUMN_QUOTA)
    private double quota;           //额度
    /**
     * desc is an SQL keyword. Room quotes it in its own statements, but any hand-written query
     * naming this column must quote it, for example with backticks as area_main's schema does.
     */
    @ColumnInfo(name = COLUMN_DESC)
    private String desc;
    @ColumnInfo(name = COLUMN_COMPANY_TYPE)
    private String companyType;    //企业类型
    @ColumnInfo(name = COLUMN_INDUSTRY)
    private String industry;       //所属行业
    @ColumnInfo(name = COLUMN_COMPANY_CODE)
    private String companyCode;   //统一信用代码
    @ColumnInfo(name = COLUMN_COMPANY_ADDRESS)
    private String companyAddress; //企业地址
    /**
     * Room stores this boolean as INTEGER 0 or 1. Its accessors are isCreateAccount() and
     * setCreateAccount(), which drop the "is" from the setter name.
     */
    @ColumnInfo(name = COLUMN_IS_CREATE_ACCOUNT)
    private boolean isCreateAccount; //是否新增账户
    @ColumnInfo(name = COLUMN_ACCOUNT)
    private String account;         //账号
    @ColumnInfo(name = COLUMN_ACCOUNT_NAME)
    private String accountName;    //账户名称
    @ColumnInfo(name = COLUMN_CREATE_BANK)
    private String createBank;     //开户银行
    @ColumnInfo(name = COLUMN_CREATE_TIME)
    private String createTime;     //开户时间
    @ColumnInfo(name = COLUMN_FINANCE_NAME)
    private String financeName;    //理财经理
    @ColumnInfo(name = COLUMN_BUSINESS_ADDRESS)
    private String businessAddress; //经营地址
    @ColumnInfo(name = COLUMN_COMPANY_HOUSE)
    private String companyHouse;   //公司产权
    @ColumnInfo(name = COLUMN_STAFF)
    private int staff;             //企业人数
    @ColumnInfo(name = COLUMN_BUSINESS_INFO)
    private String businessInfo;   //经营概况
    @ColumnInfo(name = COLUMN_BUSINESS_INCOME)
    private double businessIncome; //经营收入
    @ColumnInfo(name = COLUMN_INCOME)
    private double income;         //来费收入
    @ColumnInfo(name = COLUMN_SALES_INCOME)
    private double salesIncome;    //营销收入
    @ColumnInfo(name = COLUMN_ASSETS)
    private double assets;         //资产总值
    @ColumnInfo(name = COLUMN_GUARANTEE)
    private String guarantee;      //对外担保
    @ColumnInfo(name = COLUMN_IMG)
    private String imgs;           //图片
    @ColumnInfo(name = COLUMN_FINANCING)
    private String financing;      //融资情况
    @ColumnInfo(name = COLUMN_TAXES)
    private String taxes;          //税金
    @ColumnInfo(name = COLUMN_REAL_ESTATE_VALUE)
    private double realEstateValue;//不动产价值
    @ColumnInfo(name = COLUMN_MOVABLES_VALUE)
    private double movablesValue;  //动产价值

    public static final int TYPE = 4;
    /**
     * The entity annotation uses this constant, but BankCompanyDao's queries spell the table name
     * out literally. Renaming the table therefore means changing both places.
     */
    public static final String TABLE_NAME = "t_power_company";
    /**
     * The id column takes its name from the field, which matches this constant; no annotation
     * refers to it.
     */
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_POINT_ID = "point_id";
    public static final String COLUMN_CLOUD_ID = "cloud_id";
    public static final String COLUMN_COMPANY_NAME = "company_name";
    public static final String COLUMN_PHONE = "phone";
    public static final String COLUMN_REAL_ESTATE = "real_estate";
    public static final String COLUMN_MOVABLES = "movables";
    public static final String COLUMN_OTHER_ASSETS = "other_assets";
    public static final String COLUMN_INVENTORY = "inventory";
    public static final String COLUMN_RATING = "rating";
    public static final String COLUMN_CREDIT_INFO = "credit_info";
    public static final String COLUMN_QUOTA = "quota";
    /**
     * Annotation values must be compile-time constants, which is why every column name is a static
     * final String literal.
     */
    public static final String COLUMN_DESC = "desc";
    public static final String COLUMN_COMPANY_TYPE = "company_type";
    public static final String COLUMN_INDUSTRY = "industry";
    public static final String COLUMN_COMPANY_CODE = "company_code";
    public static final String COLUMN_COMPANY_ADDRESS = "company_address";
    public static final String COLUMN_IS_CREATE_ACCOUNT = "is_create_account";
    public static final String COLUMN_ACCOUNT = "account";
    public static final String COLUMN_ACCOUNT_NAME = "account_name";
    public static final String COLUMN_CREATE_BANK = "create_bank";
    public static final String COLUMN_CREATE_TIME = "create_time";
    public static final String COLUMN_FINANCE_NAME = "finance_name";
    public static final String COLUMN_BUSINESS_ADDRESS = "business_address";
    public static final String COLUMN_COMPANY_HOUSE = "company_house";
    public static final String COLUMN_STAFF = "staff";
    public static final String COLUMN_BUSINESS_INFO = "business_info";
    public static final String COLUMN_BUSINESS_INCOME = "business_income";
    public static final String COLUMN_INCOME = "income";
    public static final String COLUMN_SALES_INCOME = "sales_income";
    public static final String COLUMN_ASSETS = "assets";
    public static final String COLUMN_GUARANTEE = "guarantee";
    public static final String COLUMN_IMG = "imgs";
    public static final String COLUMN_FINANCING = "financing";
    public static final String COLUMN_TAXES = "taxes";
    public static final String COLUMN_REAL_ESTATE_VALUE = "real_estate_value";
    public static final String COLUMN_MOVABLES_VALUE = "movables_value";

    /**
     * Room uses the getter and setter pairs only for the private fields; id is public, so this
     * getter is for callers.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public String getCreditInfo() {
        return creditInfo;
    }

    public void setCreditInfo(String creditInfo) {
        this.creditInfo = creditInfo;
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

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    /**
     * Reads the is_create_account column's value.
     */
    public boolean isCreateAccount() {
        return isCreateAccount;
    }

    /**
     * The parameter is named createAccount and is written into the isCreateAccount field.
     */
    public void setCreateAccount(boolean createAccount) {
        isCreateAccount = createAccount;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getCreateBank() {
        return createBank;
    }

    public void setCreateBank(String createBank) {
        this.createBank = createBank;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFinanceName() {
        return financeName;
    }

    public void setFinanceName(String financeName) {
        this.financeName = financeName;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public void setBusinessAddress(String businessAddress) {
        this.businessAddress = businessAddress;
    }

    public String getCompanyHouse() {
        return companyHouse;
    }

    public void setCompanyHouse(String companyHouse) {
        this.companyHouse = companyHouse;
    }

    public int getStaff() {
        return staff;
    }

    public void setStaff(int staff) {
        this.staff = staff;
    }

    public String getBusinessInfo() {
        return businessInfo;
    }

    public void setBusinessInfo(String businessInfo) {
        this.businessInfo = businessInfo;
    }

    public double getBusinessIncome() {
        return businessIncome;
    }

    public void setBusinessIncome(double businessIncome) {
        this.businessIncome = businessIncome;
    }

    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public double getSalesIncome() {
        return salesIncome;
    }

    public void setSalesIncome(double salesIncome) {
        this.salesIncome = salesIncome;
    }

    public double getAssets() {
        return assets;
    }

    public void setAssets(double assets) {
        this.assets = assets;
    }

    public String getGuarantee() {
        return guarantee;
    }

    public void setGuarantee(String guarantee) {
        this.guarantee = guarantee;
    }

    /**
     * Returns the raw text stored in the imgs column, exactly as it was set.
     */
    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getFinancing() {
        return financing;
    }

    public void setFinancing(String financing) {
        this.financing = financing;
    }

    public String getTaxes() {
        return taxes;
    }

    public void setTaxes(String taxes) {
        this.taxes = taxes;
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

    /**
     * Accessors for company_code, placed last but read and written by Room like the others.
     */
    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }
}
