/*
 * Holds one loan check record as returned for a dispatched point: the loan figures, collateral and
 * parties, free-text situations, image paths and created/updated timestamps. It has getters only
 * and no setters, so its values come from code that writes the package-private fields directly.
 * Its loan fields match those of BankCheckSaveReq, which is the body used to send a record.
 */
package com.zaldalio.gpstoolbox.bankpower.beans;

import java.util.List;

public class BankCheckInfo {

    /**
     * point_id : 派单id
     * loan_amount : 贷款金额
     * deadline : 贷款期限
     * loan_balance : 贷款余额
     * overdue_loan : 逾期贷款
     * accumulated_interest : 欠息金额
     * guaranty : 抵押物
     * mortgagor : 抵借押人
     * loan_purpose : 约定贷款用途
     * borrower_situation : 借款人情况
     * guarantor_situation : 保证人情况
     */

    int id;
    /**
     * Links the record to its dispatch, the same key RequestBankCheckList filters by.
     */
    int point_id;
    /**
     * Money amounts are doubles, so they carry binary floating-point rounding.
     */
    double loan_amount;
    /**
     * The loan term is kept as free text, not as a number of days or months.
     */
    String deadline;
    double loan_balance;
    double overdue_loan;
    double accumulated_interest;
    String guaranty;
    String mortgagor;
    String loan_purpose;
    String borrower_situation;
    String guarantor_situation;

    /**
     * Timestamps are plain strings, and no date parsing happens here.
     */
    String created_at;
    String updated_at;
    /**
     * Image paths as a list, one entry per image.
     */
    List<String> imgs;

    public int getId() {
        return id;
    }

    public int getPoint_id() {
        return point_id;
    }

    public double getLoan_amount() {
        return loan_amount;
    }

    public String getDeadline() {
        return deadline;
    }

    public double getLoan_balance() {
        return loan_balance;
    }

    public double getOverdue_loan() {
        return overdue_loan;
    }

    public double getAccumulated_interest() {
        return accumulated_interest;
    }

    public String getGuaranty() {
        return guaranty;
    }

    public String getMortgagor() {
        return mortgagor;
    }

    public String getLoan_purpose() {
        return loan_purpose;
    }

    public String getBorrower_situation() {
        return borrower_situation;
    }

    public String getGuarantor_situation() {
        return guarantor_situation;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }
}
