/*
 * Ties an invoice serial number to its PDF url and a local save path. All three are set by the
 * constructor and read back through getters, with no setters.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.response.invoice;

public class InvoiceFileInfo {
    String invoiceSerialNum;
    String pdfUrl;
    String saveFilePath;

    public InvoiceFileInfo(String invoiceSerialNum, String pdfUrl, String saveFilePath) {
        this.invoiceSerialNum = invoiceSerialNum;
        this.pdfUrl = pdfUrl;
        this.saveFilePath = saveFilePath;
    }

    public String getInvoiceSerialNum() {
        return invoiceSerialNum;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public String getSaveFilePath() {
        return saveFilePath;
    }
}
