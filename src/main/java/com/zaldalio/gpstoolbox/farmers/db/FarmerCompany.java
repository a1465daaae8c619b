/*
 * Holds one company record as a plain data object, with a column-name constant for each stored
 * field. The getters and setters store and return values exactly as given, with no checks,
 * conversions or defaults beyond Java's own, so any range or format rule has to be applied by the
 * code that calls them. The identifiers id and pointId are public fields, so they can also be
 * changed directly without the setters.
 */
package com.zaldalio.gpstoolbox.farmers.db;

/**
 * The value of each COLUMN_ constant is its field's name in snake case, for example
 * realEstateValue and real_estate_value, or isCreateAccount and is_create_account; the constant
 * names follow the same pattern except COLUMN_IMG, whose value is imgs to match the field imgs.
 */
public class FarmerCompany {
    /**
     * The table name does not follow the class name, so look it up through this constant rather
     * than deriving it from FarmerCompany.
     */
    public static final String TABLE_NAME = "t_power_company";

    public static final String COLUMN_ID = "id";
    public static final String COLUMN_POINT_ID = "point_id";
    public static final String COLUMN_CLOUD_ID = "cloud_id";
    public static final String COLUMN_COMPANY_NAME = "company_name";
    public static final String COLUMN_PHONE = "phone";
    public static final String COLUMN_REAL_ESTATE = "real_estate";
    public static final String COLUMN_REAL_ESTATE_VALUE = "real_estate_value";
    public static final String COLUMN_MOVABLES = "movables";
    public static final String COLUMN_MOVABLES_VALUE = "movables_value";
    public static final String COLUMN_OTHER_ASSETS = "other_assets";
    public static final String COLUMN_INVENTORY = "inventory";
    public static final String COLUMN_RATING = "rating";
    public static final String COLUMN_CREDIT_INFO = "credit_info";
    public static final String COLUMN_QUOTA = "quota";
    public static final String COLUMN_DESC = "desc";
    public static final String COLUMN_COMPANY_TYPE = "company_type";
    public static final String COLUMN_INDUSTRY = "industry";
    public static final String COLUMN_COMPANY_ADDRESS = "company_address";
    /**
     * Column for the boolean isCreateAccount field, whose accessors are isCreateAccount and
     * setCreateAccount rather than a get-prefixed pair.
     */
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
    /**
     * The constant name is singular while both its value and the field it pairs with are the
     * plural imgs.
     */
    public static final String COLUMN_IMG = "imgs";
    public static final String COLUMN_FINANCING = "financing";
    public static final String COLUMN_TAXES = "taxes";
    public static final String COLUMN_COMPANY_CODE = "company_code";

    public static final int TYPE = 4;

    /**
     * Public, like pointId, so callers can assign it directly as well as through setId.
     */
    public long id;

    /**
     * A long, matching the long parameter of FarmerCompanyDao.selectByPointId.
     */
    public long pointId;

    /**
     * An int, unlike the long id and pointId, so it cannot hold values above Integer.MAX_VALUE,
     * 2147483647.
     */
    private int cloudId;

    private String companyName;

    private String phone;

    /**
     * Free text kept beside the numeric realEstateValue; the two are set separately and nothing in
     * this class keeps them consistent.
     */
    private String realEstate;

    private double realEstateValue;

    /**
     * Text paired with movablesValue in the same way as realEstate and realEstateValue.
     */
    private String movables;

    private double movablesValue;

    private String otherAssets;

    private String inventory;

    /**
     * Plain int; setRating accepts any value, including negatives and zero.
     */
    private int rating;

    private String creditInfo;

    /**
     * Money-like amounts here are doubles, so decimals are binary approximations: in Java 0.1 +
     * 0.2 gives 0.30000000000000004, which matters if totals are compared for equality.
     */
    private double quota;

    private String desc;

    private String companyType;

    private String industry;

    private String companyAddress;

    /**
     * Defaults to false on a new object; account, accountName and createBank below are separate
     * strings that no code here ties to this flag.
     */
    private boolean isCreateAccount;

    private String account;

    private String accountName;

    private String createBank;

    /**
     * Kept as a String, so no date format is parsed or enforced by this class.
     */
    private String createTime;

    private String financeName;

    private String businessAddress;

    private String companyHouse;

    /**
     * Defaults to 0, so an unset staff count cannot be told apart from an explicit 0.
     */
    private int staff;

    private String businessInfo;

    /**
     * Like the other double fields, starts at 0.0 until set, with the same ambiguity between unset
     * and zero.
     */
    private double businessIncome;

    private double income;

    private double salesIncome;

    private double assets;

    private String guarantee;

    /**
     * Held as one String; this class does no splitting or joining of it.
     */
    private String imgs;

    private String financing;

    private String taxes;

    private String companyCode;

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

    public boolean isCreateAccount() {
        return isCreateAccount;
    }

    /**
     * Assigns without this. because the parameter createAccount has a different name from the
     * field isCreateAccount, so there is no shadowing.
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

    /**
     * Accessors for realEstateValue and movablesValue sit here rather than beside realEstate and
     * movables; they behave like every other pair.
     */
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

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }
}
