/*
 * Holds one row of the t_power_after table as a mutable bean. Each private field has a getter and
 * setter that pass the value through with no checks. id and pointId are also public fields, so
 * callers can assign them directly as well as through their accessors.
 */
package com.zaldalio.gpstoolbox.farmers.db;

/**
 * A post-loan check of a farmer client, stored in t_power_after.
 */
public class FarmerCheck {

    /**
     * Name of the table these rows live in; it has to match the table the database actually holds.
     */
    public static final String TABLE_NAME = "t_power_after";

    /**
     * Row key, 0 until assigned; public, so it can be set directly or through setId.
     */
    public long id;

    /**
     * Point this check belongs to; also public, and 0 until set.
     */
    public long pointId;

    private int clientId;

    /**
     * Plain int, 0 until set; setCloudId stores whatever it is given.
     */
    private int cloudId;

    /**
     * The amount fields are plain doubles with 0.0 as the unset value, so a real zero cannot be
     * told apart from a value that was never entered.
     */
    private double credit;

    private String name;

    private String term;

    private double balance;

    private double overdue;

    private double interest;

    private String mortgage;

    private String mortgageMan;

    private String purpose;

    private String detail;

    private String guaranteeDetail;

    /**
     * The images are held as one String, null until set; this class never splits or parses it.
     */
    private String imgs;

    /**
     * Has no initializer, so a new check has type 0 until setType is called.
     */
    private int type;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getClientId() {
        return clientId;
    }

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    public int getCloudId() {
        return cloudId;
    }

    public void setCloudId(int cloudId) {
        this.cloudId = cloudId;
    }

    public double getCredit() {
        return credit;
    }

    public void setCredit(double credit) {
        this.credit = credit;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getOverdue() {
        return overdue;
    }

    public void setOverdue(double overdue) {
        this.overdue = overdue;
    }

    public double getInterest() {
        return interest;
    }

    public void setInterest(double interest) {
        this.interest = interest;
    }

    public String getMortgage() {
        return mortgage;
    }

    public void setMortgage(String mortgage) {
        this.mortgage = mortgage;
    }

    public String getMortgageMan() {
        return mortgageMan;
    }

    public void setMortgageMan(String mortgageMan) {
        this.mortgageMan = mortgageMan;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getGuaranteeDetail() {
        return guaranteeDetail;
    }

    public void setGuaranteeDetail(String guaranteeDetail) {
        this.guaranteeDetail = guaranteeDetail;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }
}
