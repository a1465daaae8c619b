/*
 * Carries a loan check record to be saved, together with the token and user_id. It holds the same
 * loan fields as BankCheckInfo and adds these credentials, and it inherits whatever BaseBody
 * supplies. Callers fill it through its setters before it is sent. Unset numeric fields stay at 0
 * and unset strings or lists stay null.
 */
package com.zaldalio.gpstoolbox.bankpower.beans;

import com.zaldalio.gpstoolbox.newest.net.req.BaseBody;

import java.util.List;

public class BankCheckSaveReq extends BaseBody {

    /**
     * Stays 0 unless a caller sets it, so a body that is never given an id carries 0.
     */
    private int id;
    /**
     * Ties the saved check to its dispatch, matching point_id in BankCheckInfo.
     */
    private int point_id;
    /**
     * Money figures use double, so values like 0.1 are not exact.
     */
    private double loan_amount;
    /**
     * Free-text loan term, the same representation as in BankCheckInfo.
     */
    private String deadline;
    private double loan_balance;
    private double overdue_loan;
    private double accumulated_interest;
    private String guaranty;
    private String mortgagor;
    private String loan_purpose;
    private String borrower_situation;
    private String guarantor_situation;
    /**
     * A list of image paths here, whereas ClientReq and RequestBankCompanySave take imgs as a
     * single String.
     */
    private List<String> imgs;

    /**
     * Authorization token and user id travel inside the body itself, next to the record fields.
     */
    private String token;
    private int user_id;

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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPoint_id() {
        return point_id;
    }

    public void setPoint_id(int point_id) {
        this.point_id = point_id;
    }

    public double getLoan_amount() {
        return loan_amount;
    }

    public void setLoan_amount(double loan_amount) {
        this.loan_amount = loan_amount;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public double getLoan_balance() {
        return loan_balance;
    }

    public void setLoan_balance(double loan_balance) {
        this.loan_balance = loan_balance;
    }

    public double getOverdue_loan() {
        return overdue_loan;
    }

    public void setOverdue_loan(double overdue_loan) {
        this.overdue_loan = overdue_loan;
    }

    public double getAccumulated_interest() {
        return accumulated_interest;
    }

    public void setAccumulated_interest(double accumulated_interest) {
        this.accumulated_interest = accumulated_interest;
    }

    public String getGuaranty() {
        return guaranty;
    }

    public void setGuaranty(String guaranty) {
        this.guaranty = guaranty;
    }

    public String getMortgagor() {
        return mortgagor;
    }

    public void setMortgagor(String mortgagor) {
        this.mortgagor = mortgagor;
    }

    public String getLoan_purpose() {
        return loan_purpose;
    }

    public void setLoan_purpose(String loan_purpose) {
        this.loan_purpose = loan_purpose;
    }

    public String getBorrower_situation() {
        return borrower_situation;
    }

    public void setBorrower_situation(String borrower_situation) {
        this.borrower_situation = borrower_situation;
    }

    public String getGuarantor_situation() {
        return guarantor_situation;
    }

    public void setGuarantor_situation(String guarantor_situation) {
        this.guarantor_situation = guarantor_situation;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        // Keeps the caller's list reference, so later changes to that list show up in this body.
        this.imgs = imgs;
    }
}
