/*
 * Extends the add-title body with the id of the title being edited. It reuses the same type codes:
 * 1 for company, 2 for personal.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.invoice;

public class RequestEditInvoiceTitle extends RequestAddInvoiceTitle {
    int id;

    public RequestEditInvoiceTitle(int invoice_type, String name, String phone, String buyer_tax_num, String address, String bank, String bank_num, int is_default, int id) {
        super(invoice_type, name, phone, buyer_tax_num, address, bank, bank_num, is_default);
        this.id = id;
    }

    /**
     * Private, so it is reached only through buildBodyByPersonal; the tax and bank fields stay
     * null, as in the parent's short constructor.
     */
    private RequestEditInvoiceTitle(int invoice_type, String name, String phone, int is_default, int id) {
        super(invoice_type, name, phone, is_default);
        this.id = id;
    }


    /**
     * Takes the same arguments as the public constructor minus invoice_type, which is fixed to 1,
     * with id last.
     */
    public static RequestEditInvoiceTitle buildBodyByCompany(String name, String phone, String buyer_tax_num, String address, String bank, String bank_num, int is_default, int id) {
        return new RequestEditInvoiceTitle(1, name, phone, buyer_tax_num, address, bank, bank_num, is_default, id);
    }

    public static RequestEditInvoiceTitle buildBodyByPersonal(String name, String phone, int is_default, int id) {
        return new RequestEditInvoiceTitle(2, name, phone, is_default, id);
    }
}
