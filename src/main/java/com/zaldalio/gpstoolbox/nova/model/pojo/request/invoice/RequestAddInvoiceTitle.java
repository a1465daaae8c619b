/*
 * Builds an invoice-title body in one of two shapes. buildBodyByCompany sets invoice_type 1 with
 * the tax and bank fields, while buildBodyByPersonal sets 2 with only name, phone and is_default.
 * Fields are package-private and are inherited by RequestEditInvoiceTitle.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.invoice;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class RequestAddInvoiceTitle extends RequestBase {
    int invoice_type;
    String name;
    String phone;
    String buyer_tax_num;
    String address;
    String bank;
    String bank_num;
    int is_default;

    public RequestAddInvoiceTitle(int invoice_type, String name, String phone, String buyer_tax_num, String address, String bank, String bank_num, int is_default) {
        this.invoice_type = invoice_type;
        this.name = name;
        this.phone = phone;
        this.buyer_tax_num = buyer_tax_num;
        this.address = address;
        this.bank = bank;
        this.bank_num = bank_num;
        this.is_default = is_default;
    }

    /**
     * Short form used for personal titles: buyer_tax_num, address, bank and bank_num are left
     * null.
     */
    public RequestAddInvoiceTitle(int invoice_type, String name, String phone, int is_default) {
        this.invoice_type = invoice_type;
        this.name = name;
        this.phone = phone;
        this.is_default = is_default;
    }


    /**
     * Fixes invoice_type to 1; callers pass every other field.
     */
    public static RequestAddInvoiceTitle buildBodyByCompany(String name, String phone, String buyer_tax_num, String address, String bank, String bank_num, int is_default) {
        return new RequestAddInvoiceTitle(1, name, phone, buyer_tax_num, address, bank, bank_num, is_default);
    }

    /**
     * Fixes invoice_type to 2, so a personal title built here never carries tax or bank data.
     */
    public static RequestAddInvoiceTitle buildBodyByPersonal(String name, String phone, int is_default) {
        return new RequestAddInvoiceTitle(2, name, phone, is_default);
    }
}
