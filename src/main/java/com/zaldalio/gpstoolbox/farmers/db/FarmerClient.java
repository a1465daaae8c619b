/*
 * Carries one row of t_power_client: identity and family details, housing, vehicles and machinery,
 * loans, income, business data, land areas and a few flags. Every private field has a plain getter
 * and setter with no validation, so values go in and come out unchanged. id is also a public
 * field. Nothing here computes a total, a price from a quantity or any other value from another
 * field; each number is stored as it is entered.
 */
package com.zaldalio.gpstoolbox.farmers.db;

/**
 * A farmer client (a farming household) surveyed at a point, stored in t_power_client.
 */
public class FarmerClient {

    /**
     * Name of the table these rows are stored in; it must match the table the database holds.
     */
    public static final String TABLE_NAME = "t_power_client";

    /**
     * Row key, 0 until assigned; public, so it can be set directly or through setId.
     */
    public long id;

    /**
     * Set by the search screen when the client is already on the server; not stored.
     */
    private boolean upload;

    /**
     * Point this client was surveyed at; 0 until set.
     */
    private long pointId;

    private String name;

    private String nation;

    /**
     * Identity card text, null until set; no length or format check is made here.
     */
    private String cardId;

    /**
     * education and marriage are ints that default to 0; this class gives the codes no meaning and
     * checks no range.
     */
    private int education;

    private int marriage;

    private String mateName;

    /**
     * Card text for the spouse, stored unchecked like cardId; mateName and mateCardId are set
     * independently.
     */
    private String mateCardId;

    private String address;

    private String telephone;

    /**
     * Each house kind has an area and a price held as two separate doubles; nothing here derives
     * one from the other or adds up the three kinds.
     */
    private double ruralHouseArea;

    private double ruralHousePrice;

    private double commodityHouseArea;

    private double commodityHousePrice;

    private double commercialHouseArea;

    private double commercialHousePrice;

    /**
     * Each vehicle or machinery kind has an int quantity and a separate price double; the price is
     * never multiplied by the quantity in this class.
     */
    private int agriCarQuantity;

    /**
     * The accessors use this exact name, so any code that maps fields by name must match it.
     */
    private double agriCarPirce;

    private int carQuantity;

    private double carPrice;

    private int agriMachineryQuantity;

    private double agriMachineryPrice;

    /**
     * loan and guarantee are independent doubles, 0.0 until set.
     */
    private double loan;

    private double guarantee;

    /**
     * The four income doubles are kept separately; no total income is computed here.
     */
    private double plantIncome;

    private double farmingIncome;

    private double laborIncome;

    private double otherIncome;

    /**
     * Image list held as one String, null until set; this class never splits it.
     */
    private String imgs;

    /**
     * The town text and townId are set separately; nothing keeps the name and the id in step.
     */
    private String town;

    private String country;

    private String number;

    /**
     * farmlandArea and contractArea are separate doubles; neither is checked against the other.
     */
    private double farmlandArea;

    private double contractArea;

    private int townId;

    private String desc;

    /**
     * A double, 0.0 until set; the accessors keep this exact name.
     */
    private double ouota;

    private String farming;

    /**
     * An int with 0 as its unset value; no range is checked.
     */
    private int rating;

    /**
     * Plain int, 0 until set.
     */
    private int cloudId;

    /**
     * Stored as entered; it is not summed from the house, vehicle or machinery values above.
     */
    private double familyAssets;

    /**
     * individual and chileAdult are booleans that default to false; their accessors use the is
     * prefix.
     */
    private boolean individual;

    private boolean chileAdult;

    private String otherAssets;

    /**
     * Business income is a double; the business address, type, number and scale that follow are
     * free text.
     */
    private double businessIncome;

    private String businessAddress;

    private String businessType;

    private String businessNumber;

    private String businessScale;

    private String livingState;

    /**
     * subsidy, profit and nextInvest are independent doubles, 0.0 until set.
     */
    private double subsidy;

    private double profit;

    private double nextInvest;

    /**
     * realEstate and vehicle are text, each paired with a separate value double; they are kept
     * apart from the per-kind house and car fields above.
     */
    private String realEstate;

    private double realEstateValue;

    private String vehicle;

    private double vehicleValue;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public double getRuralHouseArea() {
        return ruralHouseArea;
    }

    public void setRuralHouseArea(double ruralHouseArea) {
        this.ruralHouseArea = ruralHouseArea;
    }

    public double getRuralHousePrice() {
        return ruralHousePrice;
    }

    public void setRuralHousePrice(double ruralHousePrice) {
        this.ruralHousePrice = ruralHousePrice;
    }

    public double getCommodityHouseArea() {
        return commodityHouseArea;
    }

    public void setCommodityHouseArea(double commodityHouseArea) {
        this.commodityHouseArea = commodityHouseArea;
    }

    public double getCommodityHousePrice() {
        return commodityHousePrice;
    }

    public void setCommodityHousePrice(double commodityHousePrice) {
        this.commodityHousePrice = commodityHousePrice;
    }

    public double getCommercialHouseArea() {
        return commercialHouseArea;
    }

    public void setCommercialHouseArea(double commercialHouseArea) {
        this.commercialHouseArea = commercialHouseArea;
    }

    public double getCommercialHousePrice() {
        return commercialHousePrice;
    }

    public void setCommercialHousePrice(double commercialHousePrice) {
        this.commercialHousePrice = commercialHousePrice;
    }

    public int getAgriCarQuantity() {
        return agriCarQuantity;
    }

    public void setAgriCarQuantity(int agriCarQuantity) {
        this.agriCarQuantity = agriCarQuantity;
    }

    public double getAgriCarPirce() {
        return agriCarPirce;
    }

    public void setAgriCarPirce(double agriCarPirce) {
        this.agriCarPirce = agriCarPirce;
    }

    public int getCarQuantity() {
        return carQuantity;
    }

    public void setCarQuantity(int carQuantity) {
        this.carQuantity = carQuantity;
    }

    public double getCarPrice() {
        return carPrice;
    }

    public void setCarPrice(double carPrice) {
        this.carPrice = carPrice;
    }

    public int getAgriMachineryQuantity() {
        return agriMachineryQuantity;
    }

    public void setAgriMachineryQuantity(int agriMachineryQuantity) {
        this.agriMachineryQuantity = agriMachineryQuantity;
    }

    public double getAgriMachineryPrice() {
        return agriMachineryPrice;
    }

    public void setAgriMachineryPrice(double agriMachineryPrice) {
        this.agriMachineryPrice = agriMachineryPrice;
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

    public double getPlantIncome() {
        return plantIncome;
    }

    public void setPlantIncome(double plantIncome) {
        this.plantIncome = plantIncome;
    }

    public double getFarmingIncome() {
        return farmingIncome;
    }

    public void setFarmingIncome(double farmingIncome) {
        this.farmingIncome = farmingIncome;
    }

    public double getLaborIncome() {
        return laborIncome;
    }

    public void setLaborIncome(double laborIncome) {
        this.laborIncome = laborIncome;
    }

    public double getOtherIncome() {
        return otherIncome;
    }

    public void setOtherIncome(double otherIncome) {
        this.otherIncome = otherIncome;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public double getFarmlandArea() {
        return farmlandArea;
    }

    public void setFarmlandArea(double farmlandArea) {
        this.farmlandArea = farmlandArea;
    }

    public double getContractArea() {
        return contractArea;
    }

    public void setContractArea(double contractArea) {
        this.contractArea = contractArea;
    }

    public int getTownId() {
        return townId;
    }

    public void setTownId(int townId) {
        this.townId = townId;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public double getOuota() {
        return ouota;
    }

    public void setOuota(double ouota) {
        this.ouota = ouota;
    }

    public String getFarming() {
        return farming;
    }

    public void setFarming(String farming) {
        this.farming = farming;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public int getCloudId() {
        return cloudId;
    }

    public void setCloudId(int cloudId) {
        this.cloudId = cloudId;
    }

    public double getFamilyAssets() {
        return familyAssets;
    }

    public void setFamilyAssets(double familyAssets) {
        this.familyAssets = familyAssets;
    }

    public boolean isIndividual() {
        return individual;
    }

    public void setIndividual(boolean individual) {
        this.individual = individual;
    }

    public boolean isChileAdult() {
        return chileAdult;
    }

    public void setChileAdult(boolean chileAdult) {
        this.chileAdult = chileAdult;
    }

    public String getOtherAssets() {
        return otherAssets;
    }

    public void setOtherAssets(String otherAssets) {
        this.otherAssets = otherAssets;
    }

    public double getBusinessIncome() {
        return businessIncome;
    }

    public void setBusinessIncome(double businessIncome) {
        this.businessIncome = businessIncome;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public void setBusinessAddress(String businessAddress) {
        this.businessAddress = businessAddress;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getBusinessNumber() {
        return businessNumber;
    }

    public void setBusinessNumber(String businessNumber) {
        this.businessNumber = businessNumber;
    }

    public String getBusinessScale() {
        return businessScale;
    }

    public void setBusinessScale(String businessScale) {
        this.businessScale = businessScale;
    }

    public String getLivingState() {
        return livingState;
    }

    public void setLivingState(String livingState) {
        this.livingState = livingState;
    }

    public double getSubsidy() {
        return subsidy;
    }

    public void setSubsidy(double subsidy) {
        this.subsidy = subsidy;
    }

    public double getProfit() {
        return profit;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }

    public double getNextInvest() {
        return nextInvest;
    }

    public void setNextInvest(double nextInvest) {
        this.nextInvest = nextInvest;
    }

    public String getRealEstate() {
        return realEstate;
    }

    public void setRealEstate(String realEstate) {
        this.realEstate = realEstate;
    }

    public double getRealEstateValue() {
        return realEstateValue;
    }

    public void setRealEstateValue(double realEstateValue) {
        this.realEstateValue = realEstateValue;
    }

    public String getVehicle() {
        return vehicle;
    }

    public void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }

    public double getVehicleValue() {
        return vehicleValue;
    }

    public void setVehicleValue(double vehicleValue) {
        this.vehicleValue = vehicleValue;
    }

    /**
     * Reports the flag as last set; a new client starts with false.
     */
    public boolean isUpload() {
        return upload;
    }

    public void setUpload(boolean upload) {
        this.upload = upload;
    }
}
