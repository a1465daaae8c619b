/*
 * Int codes where COMPANY, INVOICED and NOT_DEFAULT all equal 1, so compare each code only within
 * its own field.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo;

public interface InvoiceType {
    int COMPANY = 1;
    int PERSONAL = 2;
    int INVOICED = 1;
    int NOT_DEFAULT = 1;
    int IS_DEFAULT = 2;
}
